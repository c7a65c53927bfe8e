package com.evdavo.whitepeachplanet.model.entity

/** 单聊消息请求对象 */
data class ImSingleChatRequest(
    val fromUserId: String,
    val fromUserHxId: String,
    val fromUserNickName: String,
    val fromUserAvatar: String,
    val toUserId: String,
    val toUserHxId: String,
    val toUserNickName: String,
    val toUserAvatar: String,
    val msgClientId: String,
    val msgBizType: String,
    val body: Map<String, String>,
    val fromUserType: Int = 1,
    val toUserType: Int = 1
)
