package com.evdavo.whitepeachplanet.model.entity

/**
 * 保存订单状态消息发送
 *
 * @property fromUserId 发送方ID
 * @property hxFromUserId 发送方环信ID
 * @property toUserId 接收方ID
 * @property groupId 群组ID 或者 聊天室ID
 * @property hxToUserId 接收方环信ID
 * @property chatType 聊天类型
 * @property orderId 订单编号
 * @property fromUserAvatar 发送方头像
 * @property payload 扩展属性
 */
data class OrderMsgSaveBean(
    var fromUserId: Long,
    val hxFromUserId: String,
    val toUserId: Long,
    var groupId: String,
    val hxToUserId: String? = null,
    val chatType: Int,
    val orderId: String,
    val fromUserAvatar: String,
    val payload: Map<String, String>? = null
)
