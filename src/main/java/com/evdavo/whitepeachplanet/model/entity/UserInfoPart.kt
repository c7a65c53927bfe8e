package com.evdavo.whitepeachplanet.model.entity

/**
 * Only avatar, nickname and sex may be null; a missing phone reads as empty, flags as false, and
 * ids and settings as zero.
 */
data class UserInfoPart(
    var avatar: String? = null,
    var nickname: String? = null,//昵称
    var sex: Int? = null,//性别
    var phone: String = "",
    var wxBindingFlag: Boolean = false,//true-已绑定 false-未绑定
    var wbBindingFlag: Boolean = false,//true-已绑定 false-未绑定
    var dyBindingFlag: Boolean = false,//true-已绑定 false-未绑定
    var userId: Long = 0,//用户ID
    var replyType: Int = 0,//评论通知设置
    var atType: Int = 0,//@通知设置
    var likeType: Int = 0,//点赞通知设置
    var msgNotifyType: Int = 0,//消息通知设置
    var msgPushType: Int = 0,//站内信推送设置
)
