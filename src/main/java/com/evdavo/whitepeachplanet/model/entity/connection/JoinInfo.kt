/*
 * Holds the channel, session, join timestamp, fee status, and both parties' ids, nicknames and
 * avatars.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

data class JoinInfo(
    val channelId: Long,
    val consultAvatar: String,
    val consultNickName: String,
    val consultUserId: Long,
    val feeStatus: Int,
    val joinTimeStamp: Long,
    val sessionId: Long,
    val userAvatar: String,
    val userId: Long,
    val userNickName: String,
)
