package com.evdavo.whitepeachplanet.model.entity

/**
 * desc is the only nullable field. Every other field must be set at construction.
 */
data class SessionBean(
        var groupId: String,//im groupId
        var orderId: String,//订单id
        var headImage: String,//头像
        var name: String,//名称
        var desc: String?,//介绍
        var time: String,
        var unRead: Int//未读消息数
)
