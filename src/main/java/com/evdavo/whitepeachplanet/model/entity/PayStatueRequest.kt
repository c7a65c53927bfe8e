package com.evdavo.whitepeachplanet.model.entity

/**
 *付款结果查询参数
 */
data class PayStatueRequest(var orderId: String? = null, var payType: Int? = null)
