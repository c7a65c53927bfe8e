package com.evdavo.whitepeachplanet.model.entity

/**
 *支付结果状态
 */
data class PayStatus(
        val errorCode: Int = 0,
        val msg: String = "")
