/*
 * Immutable record pairing a mute flag and an AliRtcEngine local audio mute mode with an integer
 * result.
 */
package com.evdavo.whitepeachplanet.bean.entity

import com.alivc.rtc.AliRtcEngine

data class RtcMuteMic(
    val mute: Boolean,
    val mode: AliRtcEngine.AliRtcMuteLocalAudioMode,
    val result: Int,
)
