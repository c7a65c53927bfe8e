/*
 * Immutable data holder for a question SKU, with two type levels, delivery type, samples, prices
 * and sale and show flags.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * Every property has a default, so a no-argument call gives zero prices and both flags false.
 */
data class QuestionSku(
    val id: String = "",
    val firstType: SkuType = SkuType(),
    val secondType: SkuType = SkuType(),
    val deliverType: QuestionDeliverType = QuestionDeliverType(),
    val typeSamples: List<QuestionTypeSamples> = ArrayList(),
    val price: Int = 0,
    val originalPrice: Int = 0,
    val isSale: Boolean = false,
    val isShow: Boolean = false,
)
