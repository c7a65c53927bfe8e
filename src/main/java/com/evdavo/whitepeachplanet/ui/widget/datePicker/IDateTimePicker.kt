/*
 * Contract for pickers that take a default as a string and return the chosen moment, or null.
 */
package com.evdavo.whitepeachplanet.ui.widget.datePicker

import java.time.LocalDateTime

interface IDateTimePicker {
    fun setDefaultSelect(defaultSelect: String)

    fun getSelectData(): LocalDateTime?
}
