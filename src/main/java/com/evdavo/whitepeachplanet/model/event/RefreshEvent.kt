/*
 * Carries a single integer status, with value-based equality, hashCode and toString from data
 * class.
 */
package com.evdavo.whitepeachplanet.model.event

data class RefreshEvent(val status: Int)
