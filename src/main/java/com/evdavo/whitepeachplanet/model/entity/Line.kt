/*
 * Immutable pairing of a score with a term, both defaulted, so Line() needs no arguments.
 */
package com.evdavo.whitepeachplanet.model.entity

data class Line(
    val score: Double = 0.0,
    val term: String = "",
)
