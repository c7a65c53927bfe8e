/*
 * Data class holding one read-only hasData flag set at construction.
 */
package com.evdavo.whitepeachplanet.model.event

data class XPJDDataEvent(val hasData: Boolean)
