package com.evdavo.whitepeachplanet.model.entity

/**
 * Unlike MessageBean, this carries no session or service counts.
 */
data class MessageCountBean(
    val atCount: Int,//@我的
    val likesCount: Int,//收到的赞
    val replyCount: Int,//回复我的
    val reportCount: Int,//驳回通知
    val systemCount: Int,//系统通知

)
