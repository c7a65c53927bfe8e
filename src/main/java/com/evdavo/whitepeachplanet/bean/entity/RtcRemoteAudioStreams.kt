/*
 * Immutable record of a subscribe flag and an integer result; both fields are required.
 */
package com.evdavo.whitepeachplanet.bean.entity

data class RtcRemoteAudioStreams(
    val sub: Boolean,
    val result: Int,
)
