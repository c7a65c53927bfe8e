/*
 * Pairs a fixed day number with a changeable rest flag.
 */
package com.evdavo.whitepeachplanet.model.entity

data class RestDaySettingBean(
    val day: Int,
    var isRest: Boolean,
)
