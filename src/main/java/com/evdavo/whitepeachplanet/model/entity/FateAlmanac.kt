/*
 * Holds the good and bad almanac entries, and both lists default to empty.
 */
package com.evdavo.whitepeachplanet.model.entity

data class FateAlmanac(
    val badList: List<GoodBadList> = emptyList(),
    val goodList: List<GoodBadList> = emptyList()
)
