/*
 * Every public method funnels into write, which is synchronized, so appends from different threads
 * and the header of a new file do not interleave. The main log and the chat log sit side by side
 * in one directory, named from logName. Config is filled by callers through getConfig before file
 * output can start. Throwables passed in info arrays are expanded to full stack traces.
 */
package evdavo.taobaibai.net.utils

import android.os.Build
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's file log. Each call prints to logcat and, once getConfig() has a directory and debug
 * mode is on, appends "time L/tag: message" to the log file; log() writes the chat file instead.
 * A new file starts with a block between two "Log Head" lines, which the log screen skips.
 */
object PlantLogUtils {

    /**
     * The fields are internal, so outside this module they can only be set through the setters.
     */
    class Config {
        internal var logDir: File? = null
        internal var logName: String = "plant"
        /**
         * Off by default: until setDebugMode(true), nothing reaches a file.
         */
        internal var enabled: Boolean = false

        fun setDir(dir: File) {
            logDir = dir
        }

        fun setFileName(name: String) {
            logName = name
        }

        fun setDebugMode(debugMode: Boolean) {
            enabled = debugMode
        }
    }

    private val config = Config()

    /**
     * SimpleDateFormat keeps mutable state; it is only used inside the synchronized write.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())

    @JvmStatic
    fun getConfig(): Config = config

    @JvmStatic
    fun getLogFilePath(): String = File(config.logDir, "${config.logName}.log").path

    @JvmStatic
    fun getChatFilePath(): String = File(config.logDir, "${config.logName}_chat.log").path

    @JvmStatic
    fun log(tag: String, msg: String) = write(getChatFilePath(), Log.INFO, "I", tag, msg)

    @JvmStatic
    fun writeLog(tag: String, msg: String) = write(getLogFilePath(), Log.INFO, "I", tag, msg)

    @JvmStatic
    fun logMessage(tag: String, msg: String) = write(getLogFilePath(), Log.INFO, "I", tag, msg)

    @JvmStatic
    fun logInfo(tag: String, vararg info: Any?) = write(getLogFilePath(), Log.INFO, "I", tag, join(info))

    @JvmStatic
    fun logDebug(tag: String, vararg info: Any?) = write(getLogFilePath(), Log.DEBUG, "D", tag, join(info))

    @JvmStatic
    fun logWarn(tag: String, vararg info: Any?) = write(getLogFilePath(), Log.WARN, "W", tag, join(info))

    @JvmStatic
    fun logError(tag: String, vararg info: Any?) = write(getLogFilePath(), Log.ERROR, "E", tag, join(info))

    @JvmStatic
    fun logException(tag: String, e: Throwable) =
        write(getLogFilePath(), Log.ERROR, "E", tag, Log.getStackTraceString(e))

    @JvmStatic
    fun logJson(json: String) = write(getLogFilePath(), Log.INFO, "I", "Json", json)

    /**
     * Example: ("a", 3, null) joins to "a 3 null".
     */
    private fun join(info: Array<out Any?>): String =
        info.joinToString(" ") { if (it is Throwable) Log.getStackTraceString(it) else it.toString() }

    @Synchronized
    private fun write(path: String, priority: Int, level: String, tag: String, msg: String) {
        // Logcat gets every message, whatever the config says.
        Log.println(priority, tag, msg)
        if (!config.enabled || config.logDir == null) return
        try {
            val file = File(path)
            file.parentFile?.mkdirs()
            // The header is written only when the file does not exist yet, so it appears once per
            // file, before the first entry.
            if (!file.exists()) {
                file.appendText("Log Head\n${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}\nLog Head\n")
            }
            // For level "D" and tag "Net" the line reads as the timestamp, then "D/Net: " and the
            // message.
            file.appendText("${timeFormat.format(Date())} $level/$tag: $msg\n")
        } catch (e: Exception) {
            // A failed write is reported to logcat only; the caller never sees the exception.
            Log.e("PlantLogUtils", "write failed", e)
        }
    }
}
