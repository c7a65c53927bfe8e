/*
 * Implements ISharePreference by forwarding every put, get and remove straight to one MMKV
 * instance, the process-wide default store obtained on first use. Each method is a one-line
 * delegation, so values land wherever MMKV's default store keeps them.
 */
package evdavo.taobaibai.net.utils.sp

import android.content.Context

import com.tencent.mmkv.MMKV

class MMKVImpl(context: Context, shareName: String) : ISharePreference {

    /**
     * Kotlin's lazy defers MMKV.defaultMMKV() until the first read or write, so MMKV only needs to
     * be initialized before that first call, not before this object is constructed.
     */
    private val mmkv = lazy { createDefaultMmkv() }

    private fun getMmkv(): MMKV = this.mmkv.value

    override fun putLong(key: String, value: Long) {
        getMmkv().putLong(key, value)
    }

    override fun putInt(key: String, value: Int) {
        getMmkv().putInt(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        getMmkv().putFloat(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        getMmkv().putBoolean(key, value)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return getMmkv().getBoolean(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return getMmkv().getFloat(key, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return getMmkv().getInt(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return getMmkv().getLong(key, defValue)
    }

    override fun remove(key: String) {
        getMmkv().remove(key)
    }

    override fun putString(key: String, value: String) {
        getMmkv().putString(key, value)
    }

    override fun putStringSet(key: String, value: MutableSet<String>) {
        getMmkv().putStringSet(key, value)
    }

    override fun getString(key: String, defValue: String): String {
        // MMKV's getString returns a nullable String in Kotlin, so the elvis falls back to
        // defValue to keep the interface's non-null return; getStringSet below does the same.
        return getMmkv().getString(key, defValue) ?: defValue
    }

    override fun getStringSet(key: String, defValue: MutableSet<String>): MutableSet<String> {
        return getMmkv().getStringSet(key, defValue) ?: defValue
    }

    companion object {

        @JvmStatic
        private fun createDefaultMmkv(): MMKV {
            return MMKV.defaultMMKV()
        }
    }
}
