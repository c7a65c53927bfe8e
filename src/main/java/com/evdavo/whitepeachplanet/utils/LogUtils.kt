package com.evdavo.whitepeachplanet.utils

class LogUtils {

    companion object {

        /**
         * The argument is logged as the message, under the fixed tag "LogUtils", despite its name.
         */
        fun logWithDefaultTag(tag: String) {
            PlantLogUtils.info("LogUtils", tag)
        }

        fun logDebug(tag: String, vararg contents: Any) {
            PlantLogUtils.debug(tag, *contents)
        }

        fun logInfo(tag: String, vararg contents: Any) {
            PlantLogUtils.info(tag, *contents)
        }

        fun logError(tag: String, vararg contents: Any) {
            PlantLogUtils.error(tag, *contents)
        }

        fun logJson(s: String, js: String) {
            PlantLogUtils.json(s, js)
        }

    }
}
