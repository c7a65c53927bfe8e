/*
 * Limits typed input to integers within minValue..maxValue by building the text the edit would
 * produce; returning null keeps the edit, and returning "" drops it when the text does not parse
 * or is out of range.
 */
package com.evdavo.whitepeachplanet.utils

import android.text.InputFilter
import android.text.Spanned

class NumberRangeInputFilter(val minValue: Int, val maxValue: Int) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Once the field holds exactly "0", every further edit is dropped.
        if (dest.toString() == "0") {
            return ""
        } else {
            try {
                // 重新构建用户输入的文本和新输入的文本
                val input = dest.toString().replaceRange(dstart, dend, source.toString().substring(start, end)).toInt()
                if (input in minValue..maxValue) {
                    return null
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        return ""
    }
}
