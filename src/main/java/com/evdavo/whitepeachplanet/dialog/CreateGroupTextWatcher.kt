/*
 * Updates a counter label after each edit to show the current text length against a fixed maximum.
 */
package com.evdavo.whitepeachplanet.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import kotlin.jvm.internal.Ref

class CreateGroupTextWatcher(
    private val textView: Ref.ObjectRef<TextView>,
    private val maxLength: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // With 12 characters and maxLength 50, this shows "12/50"; the limit itself is not
        // enforced here.
        textView.element.text = "${s?.length}/$maxLength"
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
