package com.evdavo.whitepeachplanet.model.entity

import java.math.BigDecimal

/**
 * 订单列表的实体类
 *
 * @property orderId 订单编号
 * @property type 云咨询类型
 * @property contentTitle 商品类型
 * @property consultQuestion 咨询问题
 * @property finalPrice 最终价格
 * @property originalPrice 原始价格
 * @property refundPrice 退款金额
 * @property sellerNickname 卖方：昵称
 * @property buyerNickname 买方：昵称
 * @property status 订单状态
 * @property expireTime 订单过期时间
 * @property refundStatus 退款状态
 * @property paymentTime 付款时间
 * @property refundTime 退款时间
 * @property cancelTime 取消订单时间
 * @property createTime 创建订单时间
 * @property deliverType 线上或线下
 * @property sellerIsConfirm 卖方是否确认
 * @property orderDate 订单日期
 * @property startTime 开始时间
 * @property endTime 结束时间
 * @property readFlag 订单已读状态：0表示未读，1表示已读
 */
data class OrderListItem(
    val orderId: String,
    val type: Int,
    val contentTitle: String,
    val consultQuestion: String,
    val finalPrice: BigDecimal,
    val originalPrice: BigDecimal,
    val refundPrice: BigDecimal,
    val sellerNickname: String,
    val buyerNickname: String,
    val status: Int,
    val expireTime: String,
    val refundStatus: Int,
    val paymentTime: String,
    val refundTime: String,
    val cancelTime: String,
    val createTime: String,
    val deliverType: String,
    val sellerIsConfirm: Int,
    val orderDate: String,
    val startTime: String,
    val endTime: String,
    var readFlag: Int?
) {
    /**
     * Only an explicit 0 counts as unread; a null flag, like 1 or any other value, reports false.
     */
    val isNotRead: Boolean get() = readFlag != null && readFlag == 0

    /**
     * This changes the item in place, and readFlag is a constructor property, so equals and
     * hashCode change too; an item used as a hash key or compared earlier no longer matches.
     */
    fun setRead() {
        readFlag = 1
    }
}
