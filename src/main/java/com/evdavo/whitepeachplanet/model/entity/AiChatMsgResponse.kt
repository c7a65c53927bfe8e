package com.evdavo.whitepeachplanet.model.entity

/**
 * 返回AI详情
 */
data class AiChatMsgResponse(
    val msgId: String,// 消息记录ID
    val sendDate: String, // 消息发送的时间
    val requestId: String,// 问答的消息气泡ID
    val bookmarkId: String,// 消息书签ID
)
