/*
 * Carries one integer id, and two instances with the same id compare equal.
 */
package com.evdavo.whitepeachplanet.model.event

data class SwitchViewPage(val id: Int)
