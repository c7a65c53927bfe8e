/*
 * Wraps one mutable list of hxUserNames; the reference is fixed, its contents are not.
 */
package com.evdavo.whitepeachplanet.model.entity

data class HxToMineUserRequest(

    val hxUserNames:MutableList<String>
)
