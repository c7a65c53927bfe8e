/*
 * Models the response for one order's details: a status code plus an optional OrderDetail payload.
 * OrderDetail holds the order's parties, consultation, category, price, refund and timing fields,
 * and UserProfile entries list the users attached to the order. Times arrive as plain strings and
 * are not parsed here.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.math.BigDecimal

/**
 * Code and data are passed unchanged to BaseGenericResponse. Its type argument is the nullable
 * OrderDetail?, so callers must handle a response that has no detail.
 */
class OrderDetailResponse(code: Int, data: OrderDetailResponse.OrderDetail?) : BaseGenericResponse<OrderDetailResponse.OrderDetail?>(code, data){

    /**
     * As a data class, equals, hashCode and copy cover every constructor property.
     * BigDecimal.equals compares scale, so a parsed price of 0.00 is not equal to the default
     * BigDecimal(0); use compareTo to test for zero. Parameters without defaults must be supplied,
     * even nullable ones such as currentTime, which needs an explicit null. refundPrice,
     * astrologerType, astrologerFlag and minArticleNumber are var and can change after
     * construction, which also changes the instance's hashCode.
     */
    data class OrderDetail (
            /**作者名称*/
            val authorName: String? = null,
            /**买家昵称*/
            val buyerNickname: String,
            /**咨询对象身份*/
            val consultDirection: String,
            /** 咨询人称谓	*/
            val consultPerson: String ,
            /**问题描述*/
            val consultQuestion: String? = null,
            /**咨询时间*/
            val consultTime: String,
            /**标题*/
            val contentTitle: String? = null,
            /**创建时间*/
            val createTime: String,
            /** 四类商品类型*/
            val deliverType: Order.GoodsType,
            /**结束时间*/
            val endTime: String? = null,
            /**点评回复备注*/
            val examineReply: String? = null,
            /**到期时间*/
            val expireTime: String? = null,
            /**最终价格*/
            val finalPrice: BigDecimal=BigDecimal(0),
            /** 一类商品类型*/
            val firstType: Order.GoodsType,
            /** 下单日期*/
            val orderDate: String? = null,
            /**订单编号	*/
            val orderId: String? = null,
            /**原始价格*/
            val originalPrice: BigDecimal=BigDecimal(0),
            /** 支付时间*/
            val paymentTime: String? = null,
            /**取消时间*/
            val cancelTime: String? = null,
            /**退款原因*/
            val reason: String? = null,
            /**实际退款金额*/
            val refundAmount: BigDecimal = BigDecimal(0),
            /**退款状态*/
            val refundStatus: Int? = null,
            /**实际退款时间 */
            val refundTime: String? = null,
            /** 二类商品类型*/
            val secondType: Order.GoodsType,
            /**卖家昵称*/
            val sellerNickname: String,
            /**卖家ID*/
            val sellerUserId: Long,
            /** 开始时间*/
            val startTime: String? = null,
            /**状态*/
            val status: Int,
            /**三类商品类型*/
            val thirdType: Order.GoodsType,
            /**买家身份*/
            val type: Int,
            /**实际退款价格*/
            var refundPrice: BigDecimal? =BigDecimal(0),
            /**用户资料*/
            val userProfiles: MutableList<UserProfile>,
            /**付款剩余时间*/
            val payRemainingTime: Int=0,
            /**当前时间*/
            val currentTime: String?,
            /**进入聊天时间*/
            val joinChatTime: String?,
            /**买家ID*/
            val buyerUserId: Long?,
            /**买家头像*/
            val buyerAvatar: String?,
            /**卖家头像*/
            val sellerAvatar: String?,
            /**是否评价*/
            val evaluate: Int ,
            val evaluateContent: String,
            /**环信用户名	*/
            val sellerHxUsername: String ,
            /**环信用户名*/
            val buyerHxUsername: String ,
            /**内容ID*/
            val contentId: String?,
            /**作者UserId*/
            val authorUserId: String?,
            /**实际结束时间*/
            val realEndTime: String?,
            /**卖家是否确认*/
            val sellerIsConfirm: Int,
            /**扣款比例*/
            val nearStartDeductRatio: Int,
            /**接近开始时间*/
            val nearStartTime: String,
            /** 占星师角色*/
            var astrologerType: Int,
            /**是否有资格发送图文*/
            var astrologerFlag: Int,
            var minArticleNumber: Int?,
            )
    /**
     * Equality covers nickname, relation and userId together. Two entries for the same user with
     * different relation values count as distinct.
     */
    data class UserProfile(
            val nickname: String,
            /**关系*/
            val relation: Long,
            val userId: Long,
    )

}
