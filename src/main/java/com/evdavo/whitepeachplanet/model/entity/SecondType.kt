/*
 * Immutable value pairing a type id with its display name.
 */
package com.evdavo.whitepeachplanet.model.entity

data class SecondType(
    val typeId: String,
    val typeName: String
)
