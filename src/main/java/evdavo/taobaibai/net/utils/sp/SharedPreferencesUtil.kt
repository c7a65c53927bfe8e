/*
 * Stores app settings in a key-value store and adds typed helpers on top of it. The store is
 * MMKVImpl unless another ISharePreference is passed in. Plain get and put calls are delegated to
 * that store unchanged. The extra helpers read and write through the same store: objects go in as
 * Gson JSON strings, upgrade dates as a string set, the search history as one JSON array string,
 * and per-user dates under keys built from the user id. Callers reach it through getInstance,
 * which builds one shared instance from the application context.
 */
package evdavo.taobaibai.net.utils.sp

import android.annotation.SuppressLint
import android.content.Context
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SdCardPath", "DefaultLocale")
class SharedPreferencesUtil constructor(
    context: Context, shareName: String = "SHARE_DATA",
    private val preferences: ISharePreference = MMKVImpl(context, shareName)
) : ISharePreference by preferences, IShare {
    companion object {
        /**
         * Holds the one shared instance; it is checked with isInitialized rather than null.
         */
        private lateinit var instance: SharedPreferencesUtil

        fun getDefault(): IShare {
            return getInstance("SHARE_DATA")
        }

        // Lazily created singleton; shareName only applies to the first creation.
        fun getInstance(shareName: String = ISharePreference.SHARE_DATA): IShare {
            if (!::instance.isInitialized) {
                synchronized(SharedPreferencesUtil::class.java) {
                    // The second check runs under the class lock, so a thread that waited for the
                    // lock does not build another instance.
                    if (!::instance.isInitialized) {
                        instance = SharedPreferencesUtil(Utils.getAppContext(), shareName)
                    }
                }
            }
            return instance
        }
    }


    override fun putObject(key: String, value: Any?) {
        val json: String = GsonUtils.toJson(value)
        preferences.putString(key, json)
    }

    override fun <T> getObject(key: String, cls: Class<T>): T? {
        // A missing key is read as an empty string before it is parsed.
        val json: String = preferences.getString(key, "")
        return GsonUtils.fromJson(json, cls)
    }

    override fun setFontSizeScale(fontSizeScale: Int) = preferences.putInt("font_size_scale", fontSizeScale)
    override fun getFontSizeScale(): Int = preferences.getInt("font_size_scale", 0)

    @SuppressLint("SimpleDateFormat")
    override fun addUpgradeRecord(date: Date) {
        // Dates are kept to the day, so two calls on the same day add only one entry to the set.
        val set = preferences.getStringSet("upgrade_record", LinkedHashSet())
        val format = SimpleDateFormat("yyyy-MM-dd")
        val dateStr = format.format(date)
        set.add(dateStr)
        preferences.putStringSet("upgrade_record", set)
    }

    override fun getUpgradeRecord(): Set<String> = preferences.getStringSet("upgrade_record", LinkedHashSet())
    override fun clearUpgradeRecord() = preferences.remove("upgrade_record")
    override fun clearSearchHistory() = preferences.remove("Search_History")

    override val searchHistory: List<String>
        get() {
            val s = preferences.getString("Search_History", "[]")
            // Gson parses the stored array as a generic List, which is then cast to
            // MutableList<String>; a missing key parses the "[]" default as an empty list.
            return GsonUtils.fromJson(s, List::class.java) as MutableList<String>
        }

    override fun addSearchHistory(key: String) {
        val s = preferences.getString("Search_History", "[]")
        val list = GsonUtils.fromJson(s, List::class.java) as MutableList<String>
        // Moves an existing key to the front instead of adding it twice. For example, [a, b, c]
        // plus b gives [b, a, c]. The list has no length cap.
        if (list.contains(key)) {
            list.remove(key)
        }
        list.add(0, key)
        val json: String = GsonUtils.toJson(list)
        preferences.putString("Search_History", json)
    }

    override fun removeSearchHistory(key: String) {
        val s = preferences.getString("Search_History", "[]")
        val list = GsonUtils.fromJson(s, List::class.java) as MutableList<String>
        if (list.contains(key)) {
            list.remove(key)
        }
        val json: String = GsonUtils.toJson(list)
        preferences.putString("Search_History", json)
    }

    override fun saveUserDate(userId: String, systemDate: String) {
        // Each user gets a separate key, built by ISharePreference.getUserDateKey.
        preferences.putString(ISharePreference.getUserDateKey(userId), systemDate)
    }

    override fun isSystemDateSame(userId: String, systemDate: String): Boolean {
        // The result is true only when the stored string equals the given one exactly.
        return preferences.getString(ISharePreference.getUserDateKey(userId), "") == systemDate
    }
}
