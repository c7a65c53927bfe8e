/*
 * Pairs an AliRtcEngine client role with an Int result value.
 */
package com.evdavo.whitepeachplanet.bean.entity

import com.alivc.rtc.AliRtcEngine

data class RtcClientRole(
    val clientRole: AliRtcEngine.AliRTCSdkClientRole,
    val result: Int
)
