/*
 * Implements TextWatcher with empty bodies for all three callbacks, so attaching it to a text
 * field reacts to no edit at all.
 */
package com.evdavo.whitepeachplanet.activity.connection

import android.text.Editable
import android.text.TextWatcher

class DoAfterTextChangedWatcher : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
