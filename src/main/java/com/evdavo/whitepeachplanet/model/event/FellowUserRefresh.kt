/*
 * A data class around one Boolean, so two instances with equal flags compare equal.
 */
package com.evdavo.whitepeachplanet.model.event

data class FellowUserRefresh(val isRefresh: Boolean)
