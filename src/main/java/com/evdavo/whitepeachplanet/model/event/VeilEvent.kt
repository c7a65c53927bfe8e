/*
 * Data class carrying one mutable isShow flag, changeable after construction.
 */
package com.evdavo.whitepeachplanet.model.event

data class VeilEvent(var isShow: Boolean)
