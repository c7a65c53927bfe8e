package com.evdavo.whitepeachplanet.model.entity

/**
 * Data-class event wrapping one integer state; two events are equal when their states match.
 */
data class XPJDPageViewEvent(
    val state: Int
)
