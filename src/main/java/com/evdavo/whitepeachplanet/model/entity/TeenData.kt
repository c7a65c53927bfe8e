/*
 * Mutable pair of a server timestamp and an integer youth mode flag, both null by default.
 */
package com.evdavo.whitepeachplanet.model.entity

data class TeenData (
    var serverTimeStamp: Long? = null,
    var youthModeFlag: Int? = null
)
