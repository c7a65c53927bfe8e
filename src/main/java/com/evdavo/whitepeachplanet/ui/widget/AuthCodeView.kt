/*
 * A verification-code widget that mirrors the text of one input field into four single-character
 * boxes. When the trimmed text is exactly four characters long, it passes that text to
 * authCodeEditListener. A debounced resend button calls resendEditListener. Callers drive the
 * button's countdown by calling setTime repeatedly: each call disables the button and shows the
 * time, and zero restores it through resetSaveButton.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.evdavo.biz.R
import com.evdavo.biz.databinding.ViewAuthCodeBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClick

class AuthCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var mBinding: ViewAuthCodeBinding? = null
    var resendEditListener: (() -> Unit)? = null
    var authCodeEditListener: ((String) -> Unit)? = null

    init {
        // Inflating with attachToRoot set to true makes the layout this view's child.
        // bindListeners must run after this line because it reads the stored binding.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.r0, this, true
        )
        bindListeners()
    }

    @SuppressLint("SetTextI18n")
    fun clearInput() {
        // Clearing fires afterTextChanged, which blanks all four boxes without invoking the
        // callback, since the length is zero.
        mBinding?.etInput?.setText("")
    }

    fun bindListeners() {
        mBinding?.etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // For input longer than four characters, only the first four are shown and no
                // callback fires. For example, "12345" shows 1, 2, 3 and 4.
                val string = s.toString().trim()
                setInput(string)
                // The callback fires on every change that ends at exactly four characters, so
                // deleting a digit and retyping it fires again.
                if (string.length == 4) {
                    authCodeEditListener?.invoke(string)
                }
            }

        })
        mBinding?.btnDocumentSave?.setDebouncedClick {
            resendEditListener?.invoke()
        }
    }

    fun resetSaveButton() {
        mBinding?.btnDocumentSave?.let {
            it.isEnabled = true
            it.text = it.context.getString(R.string.J0)
        }
    }

    fun setFinishEditListener(finishEditListener: ((String) -> Unit)) {
        this.authCodeEditListener = finishEditListener
    }

    fun setInput(input: String) {
        val cs = input.toCharArray()
        mBinding?.let {
            val array = arrayOf(
                it.tvAuthCode,
                it.tvAuthCodeTwo,
                it.tvAuthCodeThree,
                it.tvAuthCodeFour,
            )
            array.forEachIndexed { index, uv ->
                uv.text = (cs.getOrNull(index) ?: "").toString()
            }
        }
    }

    fun setPhoneNumber(number: String) {
        mBinding?.tvEnd?.let {
            val string = it.context.getString(R.string.C)
            it.text = String.format(string, number)
        }
    }

    fun setReSendListener(resendEditListener: (() -> Unit)) {
        this.resendEditListener = resendEditListener
    }

    @SuppressLint("StringFormatMatches")
    fun setTime(time: Int) {
        mBinding?.btnDocumentSave?.let {
            // The button is disabled first, and at zero resetSaveButton re-enables it afterward.
            // So setTime(30) leaves a disabled button showing 30, while setTime(0) leaves it
            // enabled with its default label.
            it.isEnabled = false
            it.visibility = View.VISIBLE
            if (time == 0) {
                resetSaveButton()
            } else {
                val string = it.context.getString(R.string.K0)
                it.text = String.format(string, time)
            }
        }
    }
}
