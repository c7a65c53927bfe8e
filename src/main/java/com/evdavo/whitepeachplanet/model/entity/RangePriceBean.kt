/*
 * Pairs a type id with a type name; both have defaults.
 */
package com.evdavo.whitepeachplanet.model.entity

data class RangePriceBean(
    val typeId: String = "",
    val typeName: String = "",
)
