/*
 * Pairs an accompaniment file name and AliRtcEngine config with an Int result.
 */
package com.evdavo.whitepeachplanet.bean.entity

import com.alivc.rtc.AliRtcEngine

data class RtcAudioAccompany(
    val fileName: String,
    val config: AliRtcEngine.AliRtcAudioAccompanyConfig,
    val result: Int
)
