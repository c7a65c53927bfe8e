package com.evdavo.whitepeachplanet.pay

/**
 * Pay channel; type is the pay type sent to the server.
 */
enum class PayEnum(val type: Int) {
    ALIPAY(1),
    WECHATPAY(2);

    val code: Int get() = type

    val payType: Int get() = type
}
