/*
 * Pairs two nullable records of identical shape; each has an enable flag that defaults to false,
 * plus a nullable name and type.
 */
package com.evdavo.whitepeachplanet.model.entity

data class PayTypeBean(
    var alipay: Alipay? = null,
    var wechatPay: WechatPay? = null
) {
    data class Alipay(
        var enable: Boolean = false,
        var name: String? = null,
        var type: Int? = null
    )

    data class WechatPay(
        var enable: Boolean = false,
        var name: String? = null,
        var type: Int? = null
    )
}
