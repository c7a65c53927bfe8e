package com.evdavo.whitepeachplanet.model.entity

/**
 * Has no defaults, so both lists must be given at construction.
 */
data class WeekFortunePageData(
    val lines: List<Double>,
    val event: List<FortuneEventBean>
)
