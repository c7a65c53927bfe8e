/*
 * An immutable pair of an image URL and a jump URL, compared by value.
 */
package com.evdavo.whitepeachplanet.model.entity

data class AstrolabeRecommendImage(
    val imgUrl: String,
    val jumpUrl: String
)
