package com.evdavo.whitepeachplanet.model.entity

/** 群聊消息请求对象 */
data class ImGroupChatRequest(
    val fromUserId: String,
    val fromUserHxId: String,
    val fromUserNickName: String,
    val fromUserAvatar: String,
    val groupId: String,
    val msgClientId: String,
    val msgBizType: String,
    val body: Map<String, String>,
    val fromUserType: Int = 1
)
