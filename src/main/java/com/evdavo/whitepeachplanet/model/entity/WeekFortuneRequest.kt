/*
 * Request carrying one date string, nullable but defaulting to empty.
 */
package com.evdavo.whitepeachplanet.model.entity

data class WeekFortuneRequest(
    val date: String? = "",
)
