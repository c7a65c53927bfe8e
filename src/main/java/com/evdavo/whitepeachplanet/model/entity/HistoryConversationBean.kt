package com.evdavo.whitepeachplanet.model.entity

/** 历史聊天 */
data class HistoryConversationBean(
    val id: Long = 0,
    val msgId: Long = 0,
    val userId: Long = 0,
    val msgContent: String,
    val createTime: String,
    var isSelect: Boolean = false,
)
