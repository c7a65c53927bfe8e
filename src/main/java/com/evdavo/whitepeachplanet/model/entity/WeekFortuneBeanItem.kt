/*
 * One dated weekly fortune entry; all fields default, allowing a no-argument build.
 */
package com.evdavo.whitepeachplanet.model.entity

data class WeekFortuneBeanItem(
    val date: String = "",
    val details: Details = Details(),
    val lines: List<Line> = emptyList(),
    val week: Any = Any()
)
