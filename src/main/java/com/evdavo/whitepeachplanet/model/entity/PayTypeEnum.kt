/*
 * Declares two payment choices, with ordinal 0 for ALI_PAY and 1 for WECHAT_PAY.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class PayTypeEnum{
    ALI_PAY,
    WECHAT_PAY
}
