/*
 * Plain holder for a category name and numeric id, both nullable.
 */
package com.evdavo.whitepeachplanet.model.entity

data class TagCategory(
    val categoryName: String?,
    val id: Int?
)
