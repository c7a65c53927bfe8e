/*
 * Immutable record of a join request; only token and result are required, the three other strings
 * may be null.
 */
package com.evdavo.whitepeachplanet.bean.entity

data class RtcJoinChannel(
    val token: String,
    val channelId: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val result: Int,
)
