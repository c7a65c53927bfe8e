/*
 * Groups a mutable list of DocumentEntityItem records under one relation string.
 */
package com.evdavo.whitepeachplanet.model.entity

data class DataItem(
    val records:MutableList<DocumentEntityItem>,
    val relation: String
)
