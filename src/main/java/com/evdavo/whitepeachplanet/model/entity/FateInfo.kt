/*
 * Pairs a title with a type as two required, read-only strings.
 */
package com.evdavo.whitepeachplanet.model.entity

data class FateInfo(
    val fateTitle: String,

    val fateType: String,
)
