/*
 * Describes a price change for one connection session, with per-minute and fixed-count pricing and
 * an anonymous counterpart of each.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

/**
 * Every field has a default, so a caller can name only the prices it sets.
 */
data class ConnectionPriceUpdate(
    val sessionId: String = "",
    val perMinutePrice: Int? = null,     // 按分钟计费标准
    val fixedPrice: Int? = null,         // 按条数收费价格
    val fixedDuration: Int? = null,      // 按条数收费时长
    val anonymousPerMinutePrice: Int? = null, // 匿名按分钟价格
    val anonymousFixedPrice: Int? = null,     // 匿名按条数价格
    val anonymousFixedDuration: Int? = null   // 匿名按条数时长
)
