package com.evdavo.whitepeachplanet.ui.widget.datePicker

import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter

/**
 *  AI时间单位格式化
 */
class AiUnitTimeFormatter : TimeFormatter {
    /**
     * Values are not zero-padded: 9 minutes shows as 9分.
     */
    override fun b(hourOfDay: Int): String = "${hourOfDay}时"
    override fun a(minute: Int): String = "${minute}分"
    override fun c(second: Int): String = "${second}秒"
}
