/*
 * Limits an edit field to 40 characters and keeps a label showing the current length as a count
 * out of 40.
 */
package com.evdavo.whitepeachplanet.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class WordCountTextWatcher(
    private val editText: EditText,
    private val activity: PublishDynamicActivity
) : TextWatcher {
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
        // Text is cut to at most 40 characters
        if ((s?.toString()?.length ?: 0) > 40) {
            // Setting the text calls onTextChanged again with 40 characters, which passes the
            // check; for example, pasting 45 characters keeps the first 40 and puts the cursor at
            // the end.
            editText.setText(s?.toString()?.substring(0, 40) ?: "")
            editText.setSelection(40)
        }
        // The count comes after any cut, so it never shows more than 40/40.
        activity.binding?.wordNumTextView?.text = editText.length().toString() + "/40"
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
