/*
 * A single tag's id and name; either may be null.
 */
package com.evdavo.whitepeachplanet.model.entity

data class LabelItemContentEntity(
    val tagsId: String?,
    val tagName: String?
)
