package evdavo.taobaibai.net.utils.sp

import android.content.Context

import com.tencent.mmkv.MMKV

/**
 * Every instance reads and writes the process-wide default MMKV. Neither context nor shareName
 * selects a file, so instances built with different names share the same data.
 */
class MMKVImpl(context: Context, shareName: String) : ISharePreference {

    /**
     * Lazy, so MMKV only has to be initialized before the first read or write, not before this
     * object is constructed.
     */
    private val mmkv = lazy { createDefaultMmkv() }

    private fun getMmkv(): MMKV = this.mmkv.value

    override fun putLong2(key: String, value: Long) {
        getMmkv().putLong(key, value)
    }

    override fun putInt2(key: String, value: Int) {
        getMmkv().putInt(key, value)
    }

    override fun putFloat2(key: String, value: Float) {
        getMmkv().putFloat(key, value)
    }

    override fun putBoolean2(key: String, value: Boolean) {
        getMmkv().putBoolean(key, value)
    }

    override fun getBoolean2(key: String, defValue: Boolean): Boolean {
        return getMmkv().getBoolean(key, defValue)
    }

    override fun getFloat2(key: String, defValue: Float): Float {
        return getMmkv().getFloat(key, defValue)
    }

    override fun getInt2(key: String, defValue: Int): Int {
        return getMmkv().getInt(key, defValue)
    }

    override fun getLong2(key: String, defValue: Long): Long {
        return getMmkv().getLong(key, defValue)
    }

    override fun remove(key: String) {
        getMmkv().remove(key)
    }

    override fun putString2(key: String, value: String) {
        getMmkv().putString(key, value)
    }

    override fun putStringSet2(key: String, value: MutableSet<String>) {
        getMmkv().putStringSet(key, value)
    }

    override fun getString2(key: String, defValue: String): String {
        // Falls back to defValue if MMKV yields null, which keeps the non-null return type.
        return getMmkv().getString(key, defValue) ?: defValue
    }

    override fun getStringSet2(key: String, defValue: MutableSet<String>): MutableSet<String> {
        return getMmkv().getStringSet(key, defValue) ?: defValue
    }

    companion object {

        @JvmStatic
        private fun createDefaultMmkv(): MMKV {
            return MMKV.defaultMMKV()
        }
    }
}
