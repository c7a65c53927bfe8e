/*
 * A name plus its list of constellations; only isExpand is a var, so it can change in place.
 */
package com.evdavo.whitepeachplanet.model.entity

data class StarConstellationItem(
    var isExpand: Boolean,
    val starConstellationName: String,
    val constellations: List<String>
)
