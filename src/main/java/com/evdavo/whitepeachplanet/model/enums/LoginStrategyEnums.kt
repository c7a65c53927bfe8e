package com.evdavo.whitepeachplanet.model.enums

/**
 * Sign-in method; loginType is the type sent with the login request.
 */
enum class LoginStrategyEnums(val loginType: Int) {
    APP_SMS_CODE(1),
    PHONE_ONE_CLICK(2),
    WECHAT(3),
    WEIBO(4),
    DOU_YIN(5)
}
