package com.evdavo.whitepeachplanet.model.entity

data class MessageBean(
    var replyCount: Int = 0,//评论回复
    var atCount: Int = 0,//@我的
    var likesCount: Int = 0,//点赞通知
    var systemCount: Int = 0,//系统通知
    var reportCount: Int = 0,//驳回
    var sessionCount: Int = 0,//在线会话
    var serviceCount: Int = 0,//接单通知
    var mainMessageCount: Int = 0,//主要消息
    var meAstrologerCount: Int = 0
) {

    fun orderMsgCount():Int{
        return sessionCount+reportCount
    }

    fun mainNotification(): Int {
        // Sums every count except mainMessageCount and meAstrologerCount; reportCount and
        // sessionCount enter once, through orderMsgCount().
        return replyCount + atCount + likesCount + systemCount+orderMsgCount()+serviceCount
    }
}
