package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

/**
 * Implements Serializable for Java serialization; mode defaults to 1 when only placeId is passed.
 */
data class Place(val placeId: Int, val mode: Int = 1) : Serializable {
    /** The place's address, looked up from the loaded province list. */
    val place: String get() = com.evdavo.whitepeachplanet.utils.AddressUtils.getAddressByAreaId(placeId)
}
