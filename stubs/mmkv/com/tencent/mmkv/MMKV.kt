// Stand-in for MMKV (com.tencent.mmkv; the served AAR's libmmkv.so is Android-only and cannot load
// here): the default instance keeps its values in the app's SharedPreferences file "mmkv.default".
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val name: String) {
    // Looked up on each use, so values follow the context of the latest initialize().
    private val prefs: SharedPreferences
        get() = context!!.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun putString(key: String, value: String?): MMKV = edit { putString(key, value) }
    fun putStringSet(key: String, value: Set<String>?): MMKV = edit { putStringSet(key, value) }
    fun putInt(key: String, value: Int): MMKV = edit { putInt(key, value) }
    fun putLong(key: String, value: Long): MMKV = edit { putLong(key, value) }
    fun putFloat(key: String, value: Float): MMKV = edit { putFloat(key, value) }
    fun putBoolean(key: String, value: Boolean): MMKV = edit { putBoolean(key, value) }
    fun remove(key: String): MMKV = edit { remove(key) }

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)
    fun getStringSet(key: String, defValue: Set<String>?): MutableSet<String>? =
        prefs.getStringSet(key, defValue)?.toMutableSet()
    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)
    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)
    fun getFloat(key: String, defValue: Float): Float = prefs.getFloat(key, defValue)
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    private inline fun edit(block: SharedPreferences.Editor.() -> Unit): MMKV {
        prefs.edit().apply(block).apply()
        return this
    }

    companion object {
        private var context: Context? = null
        private var default: MMKV? = null

        /** Returns the folder the values live in. */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext ?: context
            return this.context!!.filesDir.parent + "/shared_prefs"
        }

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV {
            val ctx = context ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return default ?: MMKV("mmkv.default").also { default = it }
        }
    }
}
