/*
 * Holds the result of an astrologer voice order: the order record with prices, both parties and a
 * nested voice session id, plus optional error details.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

/**
 * errorCode, errorMsg and needRechargeCoin default to null, so a result built without them carries
 * no error details.
 */
data class AstrologerVoiceOrderResult(
    val id : String,                    //订单ID
    val type:Int,                         //订单类型
    val orderContent:VoiceSessionId,     //订单内容 语音会话id

    val originalPrice : Int,           //订单的原价
    val finalPrice : Int,              //订单的最终价格, 就是有可能有一个折扣
    var paymentType : Int,             //订单的支付类型
    var sellerUser : SellerUser ,  //出售人的信息
    var buyerUser : SellerUser          ,//购买人的信息
    var orderDate : String,            //订单日期
    var paymentTime : String,          //订单支付时间
    var status : Int,                  //订单状态
    var createTime : String,           //创建时间
    var updateTime : String,           //更新时间
    var delFlag : String,
    var readFlag : Int,
    val errorCode           : Int?    = null,
    val errorMsg            : String? = null,
    val needRechargeCoin     : Int?    = null,   // 不足时：还需充值的数量
){
    /**
     * Used for both sellerUser and buyerUser.
     */
    data class SellerUser(
        val userId : Long,
        val nickname : String,
        val hxUsername : String,
        val avatar : String,
        val isConfirm : Int
    )

    /**
     * Wraps the Long voice session id held in orderContent.
     */
    data class VoiceSessionId(
        val voiceSessionId:Long
    )
}
