/*
 * Holds a date string with its time zone; the date can be reassigned, and Serializable permits
 * Java serialization.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

data class Birth(
    var date: String,
    val timeZone: String
) : Serializable
