/*
 * A TextWatcher whose three callbacks all do nothing, for places where a watcher is required but
 * no reaction to edits is wanted.
 */
package com.evdavo.whitepeachplanet.activity.connection

import android.text.Editable
import android.text.TextWatcher

internal class NoOpTextWatcher : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit
}
