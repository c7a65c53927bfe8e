package com.evdavo.whitepeachplanet.model.entity.connection

/**
 * 接通师价格信息
 */
data class AstrologerConnectionPrice(
    val sessionId: String = "",
    val perMinutePrice: Int? = null,
    val fixedPrice: Int? = null,
    val fixedDuration: Int? = null,
)
