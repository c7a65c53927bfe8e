/*
 * A payload described by id, name and URL, with an optional type.
 */
package com.evdavo.whitepeachplanet.model.entity

data class Dice(
        val payloadId: Int = 0,
        val payloadName: String = "",
        val payloadUrl: String = "",
        val type: Int? = null
)
