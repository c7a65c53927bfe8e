/*
 * Holds one RTC log record per user and channel; action defaults to actionEnums.action.
 */
package com.evdavo.whitepeachplanet.bean.entity

data class BaseRtcLog(
    @Transient
    val actionEnums: RtcLogAction,
    val userId: String,
    val channelId: String,
    val rtcData: Any,
    val severData: Any?,
    val cmdModel: Any?,
    val action: String = actionEnums.action
)
