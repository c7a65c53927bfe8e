/*
 * Immutable data class bundling AliRtcEngine channel, role and audio settings with two boolean
 * flags.
 */
package com.evdavo.whitepeachplanet.bean.entity

import com.alivc.rtc.AliRtcEngine

data class RtcInit(
    val isNewEngine: Boolean = true,
    val channelProfile: AliRtcEngine.AliRTCSdkChannelProfile,
    val clientRole: AliRtcEngine.AliRTCSdkClientRole,
    val profile: AliRtcEngine.AliRtcAudioProfile,
    val scenario: AliRtcEngine.AliRtcAudioScenario,
    val publishLocalAudioStream: Boolean,
    val isMicOpen: Boolean,
)
