/*
 * Implements ILog on Android's Log. Each vararg argument's toString() is appended with the 、
 * separator and the text is written under the tag, so contents (1, "a") become "1、a、". logMessage
 * passes its two strings straight through at info level.
 */
package com.evdavo.whitepeachplanet.utils

import android.util.Log

class SysLog : ILog {
    override fun logInfo(tag: String, vararg contents: Any) {
        val log = StringBuilder()
        for (content in contents) {
            log.append(content.toString()).append("、")
        }

        Log.i(tag, log.toString())
    }

    override fun logDebug(tag: String, vararg contents: Any) {
        val log = StringBuilder()
        for (content in contents) {
            log.append(content.toString()).append("、")
        }

        // Debug output is written at verbose priority.
        Log.v(tag, log.toString())
    }

    override fun logError(tag: String, vararg contents: Any) {
        val log = StringBuilder()
        for (content in contents) {
            log.append(content.toString()).append("、")
        }

        Log.e(tag, log.toString())
    }

    override fun logMessage(s: String, js: String) {
        Log.i(s, js)
    }
}
