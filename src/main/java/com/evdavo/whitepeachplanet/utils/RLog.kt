/*
 * Keeps one shared logger that turns an RTC log record into JSON through GsonUtils and writes it
 * at error level under the "rtcApiCall" tag.
 */
package com.evdavo.whitepeachplanet.utils

import com.evdavo.whitepeachplanet.bean.entity.BaseRtcLog
import com.hyphenate.util.EMLog
import evdavo.taobaibai.net.utils.GsonUtils

class RLog {

    companion object {
        private const val TAG = "rtcApiCall"

        @Volatile
        private var instance: RLog? = null

        fun getInstance(): RLog {
            // Double-checked locking on a volatile field makes concurrent first calls share one
            // instance.
            return instance ?: synchronized(this) {
                instance ?: RLog().also { instance = it }
            }
        }
    }

    private fun logMessage(msg: String) {
        EMLog.e(TAG, msg)
    }

    fun logRtcData(msg: BaseRtcLog) {
        try {
            logMessage(GsonUtils.toJson(msg))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
