/*
 * Holds the reply to a payment order: an order id plus an AliPayResult order string and a
 * WxPayResult field set. Both results default to null and orderId to an empty string.
 */
package com.evdavo.whitepeachplanet.model.entity

data class PayResponseBean(var aliPayResult: AliPayResult? = null,
                           var orderId: String = "",
                           var wxPayResult: WxPayResult? = null) {
    data class AliPayResult(var orderStr: String? = null)
    /**
     * Every field is a nullable String, timestamp included, so numeric values come as text.
     */
    data class WxPayResult(var appid: String? = null,
                           var nonceStr: String? = null,
                           var packageVal: String? = null,
                           var partnerId: String? = null,
                           var prepayId: String? = null,
                           var sign: String? = null,
                           var timestamp: String? = null)
}
