/*
 * Bundles a Boolean serverEnable flag with a Long serverTimeStamp, and both fields decide
 * equality.
 */
package com.evdavo.whitepeachplanet.model.event

data class TeenHomeRefresh(val serverEnable: Boolean, val serverTimeStamp: Long)
