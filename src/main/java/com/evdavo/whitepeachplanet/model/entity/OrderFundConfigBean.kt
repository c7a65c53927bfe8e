/*
 * Holds a refund time and a fee deduction ratio as plain integers.
 */
package com.evdavo.whitepeachplanet.model.entity

data class OrderFundConfigBean(
    val refundTime: Int,
    val deductionRatio: Int,//	数字	手续费比例
)
