package com.evdavo.whitepeachplanet.model.entity

/**
 * 获取AI聊天历史记录请求体
 */
data class AiChatMsgHistoryRequest(
    val current: Int, //目前第几页
    val size: Int,
    val msgId: Long? = null, //消息ID
    val direction: Int, //0：向上，1：向下
    val includeSelf: Int? = null //是否包含当前
)
