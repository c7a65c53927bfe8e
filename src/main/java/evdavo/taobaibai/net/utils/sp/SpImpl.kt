/*
 * Implements ISharePreference on Android SharedPreferences, opened in private mode under the given
 * name. Each write opens an editor, changes one key and calls apply(). apply() updates memory at
 * once and writes to disk in the background, so a later read in the same process sees the new
 * value. Reads return defaultValue when the key is absent.
 */
package evdavo.taobaibai.net.utils.sp

import android.content.Context
import android.content.SharedPreferences

class SpImpl(context: Context, shareName: String) : ISharePreference {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(shareName, Context.MODE_PRIVATE)

    override fun putLong(key: String, value: Long) {
        val edit = sharedPreferences.edit()
        edit.putLong(key, value)
        edit.apply()
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    override fun putFloat(key: String, value: Float) {
        val edit = sharedPreferences.edit()
        edit.putFloat(key, value)
        edit.apply()
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return sharedPreferences.getFloat(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        // The platform's getString can return null, so the Elvis operator keeps this method's
        // return type non-null.
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    override fun putStringSet(key: String, value: MutableSet<String>) {
        val edit = sharedPreferences.edit()
        edit.putStringSet(key, value)
        edit.apply()
    }

    override fun putString(key: String, value: String) {
        val edit = sharedPreferences.edit()
        edit.putString(key, value)
        edit.apply()
    }

    override fun getStringSet(key: String, defaultValue: MutableSet<String>): MutableSet<String> {
        // As with getString, a null from the platform is replaced by the caller's default.
        return sharedPreferences.getStringSet(key, defaultValue) ?: defaultValue
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        val edit = sharedPreferences.edit()
        edit.putBoolean(key, value)
        edit.apply()
    }


    override fun putInt(key: String, value: Int) {
        val edit = sharedPreferences.edit()
        edit.putInt(key, value)
        edit.apply()
    }

    /**
     * Removing a key that is absent has no effect; later reads fall back to their defaults.
     */
    override fun remove(key: String) {
        sharedPreferences
            .edit()
            .remove(key)
            .apply()

    }

    /**
     * Gives callers the raw SharedPreferences for features that ISharePreference does not expose.
     */
    fun getSharedPreferences2(): SharedPreferences {
        return sharedPreferences
    }
}
