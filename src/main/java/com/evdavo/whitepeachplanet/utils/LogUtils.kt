/*
 * Forwards log calls to PlantLogUtils. logWithDefaultTag logs its argument at info level under the
 * tag "LogUtils", logDebug goes to logWarn, logError goes to logDebug, and logInfo and logJson map
 * directly.
 */
package com.evdavo.whitepeachplanet.utils

class LogUtils {

    companion object {

        fun logWithDefaultTag(tag: String) {
            PlantLogUtils.logInfo("LogUtils", tag)
        }

        fun logDebug(tag: String, vararg contents: Any) {
            PlantLogUtils.logWarn(tag, *contents)
        }

        fun logInfo(tag: String, vararg contents: Any) {
            PlantLogUtils.logInfo(tag, *contents)
        }

        fun logError(tag: String, vararg contents: Any) {
            PlantLogUtils.logDebug(tag, *contents)
        }

        fun logJson(s: String, js: String) {
            PlantLogUtils.logJson(s, js)
        }

    }
}
