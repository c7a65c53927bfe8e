/*
 * Text item used for both greeting and notes; only content is non-null.
 */
package com.evdavo.whitepeachplanet.model.entity.aichat

data class HelloItem(
    val content: String = "",
    val noteType: Int? = null,
    val cover: String? = null,
)
