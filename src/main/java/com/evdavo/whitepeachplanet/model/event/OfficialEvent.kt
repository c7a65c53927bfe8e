/*
 * Pairs an integer joinType with an optional teamId, which is null when omitted.
 */
package com.evdavo.whitepeachplanet.model.event

data class OfficialEvent(val joinType: Int, val teamId: String? = null)
