/*
 * Ordinal is the week index, SUNDAY 0 to SATURDAY 6; label returns weekName.
 */
package com.evdavo.whitepeachplanet.model.enums

/**
 * Days in lunar-java's week order, 0 being Sunday.
 */
enum class WeekEnums(val weekName: String) {
    SUNDAY("周日"),
    MONDAY("周一"),
    TUESDAY("周二"),
    WEDNESDAY("周三"),
    THURSDAY("周四"),
    FRIDAY("周五"),
    SATURDAY("周六");

    fun label(): String = weekName

    companion object {
        /**
         * Returns all seven days in that order.
         */
        fun getWeekList(): List<WeekEnums> = entries
    }
}
