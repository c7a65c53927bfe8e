/*
 * Carries one message record with sender details, content, type, send time and state; only
 * msgClientId, presetQuestion and inspirationReply may be null, so the rest must always be
 * present.
 */
package com.evdavo.whitepeachplanet.model.entity

data class MsgPageListResponse(
    val fromUserId: String,
    val fromUserName: String,
    val fromUserPhone: String,
    val id: String,
    val msgClientId: String?,
    val msgContent: String,
    val msgType: String,
    val replyContent: String,
    val requestId: String,
    val sendTime: String,
    val state: Int,
    val userAvatar: String,
    val visibleFlag: Int,
    val presetQuestion:MutableList<PrologueQuestionEntity>?,
    val inspirationReply:MutableList<String>?,
)
