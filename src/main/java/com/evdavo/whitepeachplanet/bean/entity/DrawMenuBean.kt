/*
 * Menu item data; menuName and menuImage default to 0, and number is mutable.
 */
package com.evdavo.whitepeachplanet.bean.entity

data class DrawMenuBean(
    val menuType: Int,
    val menuName: Int = 0,
    val menuImage: Int = 0,
    var number: Int = 0
)
