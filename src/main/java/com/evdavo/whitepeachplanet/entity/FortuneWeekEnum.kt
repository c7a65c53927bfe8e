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
    Sunday("日");

    /** This weekday's date in the week of the login time, Monday first. */
    val date: String
        get() {
            val calendar = java.util.Calendar.getInstance()
            calendar.timeInMillis = com.evdavo.whitepeachplanet.utils.LoginUtils.getTimeStampForSeconds() * 1000
            calendar.firstDayOfWeek = java.util.Calendar.MONDAY
            calendar.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY)
            calendar.add(java.util.Calendar.DAY_OF_MONTH, ordinal)
            return evdavo.taobaibai.base.utils.DateUtils.formatDate(calendar.time, DATE_PATTERN)
        }

    companion object {
        const val DATE_PATTERN = "MM/dd"
    }
}
