/*
 * Holds one tab sort value, which is 0 when the constructor is called without it.
 */
package com.evdavo.whitepeachplanet.model.entity

data class HomePageSetting (
    val tabSort: Int = 0
)
