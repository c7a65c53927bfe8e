/*
 * Carries a single Boolean status, so instances with the same status compare equal.
 */
package com.evdavo.whitepeachplanet.model.event

data class TeenPwdBack(val status: Boolean)
