/*
 * Pairs a type id with its name; both default to empty strings.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ImageResource(
    val typeId: String= "",
    val typeName: String = ""
)
