/*
 * A TextWatcher whose three callbacks all do nothing, for callers that need a watcher instance
 * without reacting to edits.
 */
package com.evdavo.whitepeachplanet.fragment

import android.text.Editable
import android.text.TextWatcher

class EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
