/*
 * Pairs mutable lists of numeric line values and fortune events for one page.
 */
package com.evdavo.whitepeachplanet.model.entity

data class WeekFortunePageData(
    val lines: MutableList<Double>,
    val event: MutableList<FortuneEventBean>
)
