/*
 * One scored term; either score stays null when it is not supplied.
 */
package com.evdavo.whitepeachplanet.model.entity

data class DetailsItem(
    val score: Double? = null,
    val term: String = "",
    val virtualScore: Double? = null
)
