/*
 * Carries one chat message to save: session, room, sender details, IM ids, type and optional extra
 * data.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

data class ChatMsgSaveRequest(
    val sessionId: Long,
    val roomId: Long,
    val fromUserId: Long,
    val fromUserHxId: String,
    val fromUserNickName: String,
    val fromUserAvatar: String,
    val imRoomId: String,
    val msgHxId: String,
    val msgType: String,
    val ext: Any?,
)
