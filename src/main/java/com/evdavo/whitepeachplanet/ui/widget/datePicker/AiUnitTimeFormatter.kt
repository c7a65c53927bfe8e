/*
 * Formats wheel-picker time values by adding the Chinese hour, minute and second units with no
 * zero padding, so 9 becomes "9时".
 */
package com.evdavo.whitepeachplanet.ui.widget.datePicker

import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter

/**
 *  AI时间单位格式化
 */
class AiUnitTimeFormatter : TimeFormatter {
    override fun formatHour(hourOfDay: Int): String = "${hourOfDay}时"
    override fun formatMinute(minute: Int): String = "${minute}分"
    override fun formatSecond(second: Int): String = "${second}秒"
}
