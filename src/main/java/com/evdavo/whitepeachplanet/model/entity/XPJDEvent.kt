package com.evdavo.whitepeachplanet.model.entity

/**
 * Data-class event holding two integer positions, compared field by field.
 */
data class XPJDEvent(val itemPosition: Int, val position: Int)
