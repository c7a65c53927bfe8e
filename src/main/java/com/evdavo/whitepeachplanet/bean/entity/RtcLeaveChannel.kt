/*
 * Immutable record pairing leave and destroy flags with a reason text and an integer result.
 */
package com.evdavo.whitepeachplanet.bean.entity

data class RtcLeaveChannel(
    val leaveChannel: Boolean,
    val reason: String,
    val destroy: Boolean,
    val result: Int,
)
