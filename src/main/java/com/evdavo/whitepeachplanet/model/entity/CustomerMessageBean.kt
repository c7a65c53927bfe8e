/*
 * Holds one message: sender details, content, type, and the order, issue and session it belongs
 * to.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * Only ext is optional; it defaults to null.
 */
data class CustomerMessageBean(
    val duration: String,
    val fromUserHxId: String,//环信ID
    val fromUserId: Long,
    val fromUserNickName: String,//昵称
    val fromUserType: Int,
    val issueId: String,
    val msgClientId: String,
    val msgContent: String,
    val msgType: String,
    val orderId: String,
    val remoteUrl: String,
    val sessionId: String,
    val fromUserAvatar: String,//头像
    val source: Int,
    val ext: Map<String, String>? = null

)
