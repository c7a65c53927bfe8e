/*
 * Debug-gated logging helpers. Each method checks DebugConstant.isDebug() and, only when it is
 * true, passes its arguments to the shared SysLog instance.
 */
package com.evdavo.whitepeachplanet.utils

import android.util.Log
import evdavo.taobaibai.net.utils.DebugConstant

class PlantLogUtils {

    companion object {

        val sysLog: SysLog = SysLog()

        fun logDebug(tag: String, vararg info: Any) {
            if (DebugConstant.isDebug()) {
                // Debug messages go to SysLog.logError, not SysLog.logDebug.
                sysLog.logError(tag, *info)
            }
        }

        /**
         * Both exception helpers turn the exception into its stack-trace text and route it through
         * logDebug, so they inherit its debug check.
         */
        fun logError(tag: String, exception: Exception) {
            logDebug(tag, Log.getStackTraceString(exception))
        }

        fun logException(tag: String, exception: Exception) {
            logDebug(tag, Log.getStackTraceString(exception))
        }

        fun logInfo(tag: String, vararg info: Any) {
            if (DebugConstant.isDebug()) {
                sysLog.logInfo(tag, *info)
            }
        }

        fun logJson(tag: String, body: String) {
            if (DebugConstant.isDebug()) {
                sysLog.logMessage(tag, body)
            }
        }

        fun logWarn(tag: String, vararg message: Any) {
            if (DebugConstant.isDebug()) {
                // Warnings go to SysLog.logDebug.
                sysLog.logDebug(tag, *message)
            }
        }

    }
}
