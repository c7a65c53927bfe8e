/*
 * Contract for the holder of a current Solar date-time. The add* and shift methods return a Solar,
 * setDateTime and updateSolar replace the held value, and the min/max checks bound the accepted
 * dates.
 */
package com.evdavo.whitepeachplanet.view.astrolabe

import com.nlf.calendar.Solar

interface ICommonConvert {
    var solar: Solar
    val time: List<Int>
    val ymdHm: String
    fun isBeforeMinDate(target: Solar): Boolean
    fun setDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int)
    fun addHours(hours: Int): Solar
    fun shiftTime(minutes: Int): Solar
    fun addYears(years: Int): Solar
    fun addMonths(months: Int): Solar
    fun updateSolar(solar: Solar)
    fun isAfterMaxDate(target: Solar): Boolean
    fun formatYmdHms(): String
    fun formatYmd(solar: Solar): String?
    fun addDays(days: Int): Solar
}
