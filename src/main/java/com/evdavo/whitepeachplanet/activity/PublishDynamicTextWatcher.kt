/*
 * Caps an EditText at 40 characters and shows the current length as "n/40" in the activity's
 * binding after every change.
 */
package com.evdavo.whitepeachplanet.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class PublishDynamicTextWatcher(
    private val editText: EditText,
    private val activity: PublishDynamicActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        // Limit the input to 40 characters
        var edit = text?.toString()
        if ((edit?.length ?: 0) > 40) {
            edit = edit?.substring(0, 40) ?: ""
            // setText calls onTextChanged again with the 40-character text, which is not over the
            // cap, so the recursion stops there.
            editText.setText(edit)
            editText.setSelection(40)
        }
        activity.binding?.wordNumTextView?.text =
            editText.length().toString() + "/40"
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
