/*
 * Builds RTC log records and passes them to the shared RLog logger. Every record gets the action,
 * the current user id from LoginUtils, the room's channel id and the given RTC data and command.
 * The two public methods differ only in whether the room object itself is embedded in the record.
 */
package com.evdavo.whitepeachplanet.utils

import com.evdavo.whitepeachplanet.bean.entity.BaseRtcLog
import com.evdavo.whitepeachplanet.bean.entity.RtcLogAction
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom

class RtcLogUtils {
    companion object {

        private fun logAction(
            actionEnums: RtcLogAction,
            rtcData: Any,
            severData: AstrologerVoiceRoom?,
            cmdModel: Any? = null,
            saveServerData: Boolean
        ) {
            RLog.getInstance().logRtcData(
                BaseRtcLog(
                    actionEnums = actionEnums,
                    userId = LoginUtils.getUserId(),
                    channelId = severData?.channelId ?: "",
                    rtcData = rtcData,
                    severData = if (saveServerData) severData else null,
                    cmdModel = cmdModel
                )
            )
        }

        fun logWithServerData(
            actionEnums: RtcLogAction,
            rtcData: Any,
            severData: AstrologerVoiceRoom?,
            cmdModel: Any? = null
        ) {
            logAction(actionEnums, rtcData, severData, cmdModel, true)
        }

        fun logWithoutServerData(
            actionEnums: RtcLogAction,
            rtcData: Any,
            severData: AstrologerVoiceRoom?,
            cmdModel: Any? = null
        ) {
            logAction(actionEnums, rtcData, severData, cmdModel, false)
        }
    }
}
