/*
 * Holds a category's id and name only, without its tags.
 */
package com.evdavo.whitepeachplanet.model.entity

data class LabelTypeEntity(
    val categoryId: String,
    val categoryName: String
)
