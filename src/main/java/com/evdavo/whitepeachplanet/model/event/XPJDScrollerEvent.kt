/*
 * Data class holding one read-only integer position set at construction.
 */
package com.evdavo.whitepeachplanet.model.event

data class XPJDScrollerEvent(val position: Int)
