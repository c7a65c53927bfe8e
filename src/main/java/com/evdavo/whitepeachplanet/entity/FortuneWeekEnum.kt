package com.evdavo.whitepeachplanet.entity

/**
 * Days of the weekly fortune chart, Monday first.
 */
enum class FortuneWeekEnum(val label: String) {
    Monday("一"),
    Tuesday("二"),
    Wednesday("三"),
    Thursday("四"),
    Friday("五"),
    Saturday("六"),
    Sunday("日")
}
