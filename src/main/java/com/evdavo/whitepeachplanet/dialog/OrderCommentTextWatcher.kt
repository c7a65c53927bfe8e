/*
 * Keeps a comment box's counter and submit button in sync. Each edit updates the length/max label
 * and gives the submit view its selected look only when there is text and selectedRef holds a
 * positive value.
 */
package com.evdavo.whitepeachplanet.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import kotlin.jvm.internal.Ref

class OrderCommentTextWatcher(
    private val countView: Ref.ObjectRef<TextView>,
    private val maxLength: Int,
    private val selectedRef: Ref.IntRef,
    private val submitView: Ref.ObjectRef<TextView>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        countView.element.text = "${s?.length}/$maxLength"
        // For example, 3 characters with selectedRef 4 select the button and use the r colour.
        // Empty text or a selectedRef of 0 clears the selection and falls back to c0.
        when (s?.length!! > 0 && selectedRef.element > 0) {
            true -> {
                submitView.element.isSelected = true
                submitView.element.setTextColor(R.color.r.getColorRes())
            }

            else -> {
                submitView.element.isSelected = false
                submitView.element.setTextColor(R.color.c0.getColorRes())
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
