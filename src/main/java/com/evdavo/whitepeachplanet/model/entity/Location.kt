package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

/**
 * Where a post was published from.
 */
data class Location(
    val latitude: Double,
    val longitude: Double
) : Serializable
