/*
 * Formats lunar wheel values. The year gets 年, the day is looked up in LunarUtil.DAY, and the
 * month is looked up in LunarUtil.MONTH with 月 added. A negative month marks a leap month: its
 * absolute value is looked up and 闰 is put in front, so -4 gives "闰" + MONTH[4] + "月".
 */
package com.evdavo.whitepeachplanet.ui.widget.datePicker

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.nlf.calendar.util.LunarUtil
import kotlin.math.abs

class LunarDateFormatter : DateFormatter {
    override fun formatYear(year: Int): String {
        return "${year}年"
    }

    override fun formatDay(day: Int): String {
        return LunarUtil.DAY[day]
    }

    override fun formatMonth(month: Int): String {
        val isLeap = month < 0
        val abs = abs(month)
        val m = LunarUtil.MONTH[abs]

        return if (isLeap) {
            "闰" + m + "月"
        } else (m + "月")
    }
}
