/*
 * Holds one saved chat message and its reply, with sender details, token counts and optional
 * suggested replies and preset questions, as an immutable value.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * Only the last eight fields have defaults, so callers must pass the first eight; visibleFlag
 * defaults to 1 and the other Int fields to 0.
 */
data class MessageSaveRequest(
    val requestId: String,
    val fromUserId: String,
    val fromUserName: String,
    val msgClientId: String,
    val msgType: String,
    val msgContent: String,
    val replyContent: String,
    val fromUserPhone: String,
    val visibleFlag: Int=1,
    val templateFlag: Int=0,
    val tokenInput: Int=0,
    val tokenOutput: Int=0,
    val questionType: Int=0,
    val ext: Any?=null,
    val inspirationReply:List<String>?=null,
    val presetQuestion: List<PrologueQuestionEntity>?=null

)
