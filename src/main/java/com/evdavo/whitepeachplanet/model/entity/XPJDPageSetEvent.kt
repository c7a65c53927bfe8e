/*
 * Holds one page position; data class equality compares only that position.
 */
package com.evdavo.whitepeachplanet.model.entity

data class XPJDPageSetEvent(
    val position: Int
)
