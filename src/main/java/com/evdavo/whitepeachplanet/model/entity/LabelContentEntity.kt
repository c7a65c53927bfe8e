/*
 * One category's tags; the list defaults to null, not empty.
 */
package com.evdavo.whitepeachplanet.model.entity

data class LabelContentEntity(
    val categoryId: String,
    val categoryName: String,
    val tags: MutableList<LabelItemContentEntity>? = null
)
