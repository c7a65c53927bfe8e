/*
 * Accepts an edit only if the whole resulting text fully matches regex and is at most maxLength
 * long; returning null keeps the edit, and returning "" drops the inserted text.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.text.InputFilter
import android.text.Spanned

class RegexInputFilter(private val regex: Regex, val maxLength: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val inputString = source.subSequence(start, end).toString()
        // Deletions are checked too: removing "b" from "abc" tests "ac".
        val outputString = dest.subSequence(0, dstart).toString() +
                inputString +
                dest.subSequence(dend, dest.length).toString()

        return if (outputString.matches(regex) && outputString.length <= maxLength) {
            null // User input is correct
        } else {
            "" // User input is incorrect, reject the input
        }
    }
}
