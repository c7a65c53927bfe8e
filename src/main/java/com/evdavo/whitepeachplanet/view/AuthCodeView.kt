/*
 * Provides a four-character code entry: an input field drives four boxes whose backgrounds show
 * which positions are filled. Each text change trims the input and restyles the boxes. When
 * exactly four characters remain, the code goes to authCodeListener. The text watcher and the
 * delayed keyboard are set up from onFinishInflate, so that happens only when the view is inflated
 * from XML. Otherwise setupListeners must be called by hand.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AuthCodeViewLayoutBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.hideKeyboard
import com.evdavo.whitepeachplanet.ext.showKeyboard

class AuthCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, so it is non-null for the view's whole life.
     */
    var mBinding: AuthCodeViewLayoutBinding? = null
    var authCodeListener: ((code: String) -> Unit)? = null
    var payClick: (() -> Unit)? = null

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.auth_code_view_layout, this, true
        )
    }


    /**
     * Should run once: each call adds another watcher, and each watcher would invoke the listener
     * again.
     */
    fun setupListeners() {
        background = ContextCompat.getDrawable(context, android.R.color.transparent)
        mBinding?.run {
            this.input.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Example: "12 3" and " 123" fill boxes without a callback. "1234" fills all
                    // four and fires. A fifth character fills the same four boxes but fires
                    // nothing.
                    val code = s.toString().trim()
                    setInput(code)
                    // A complete code has four characters
                    if (code.length == 4) {
                        authCodeListener?.invoke(code)
                    }
                }
            })
        }
        // The keyboard is raised 300 ms after setup rather than immediately.
        postDelayed({
            showKeyboard()
        }, 300)
    }

    /**
     * Equivalent to assigning authCodeListener directly.
     */
    fun setAuCodeListener(listener: ((code: String) -> Unit)) {
        authCodeListener = listener
    }

    /**
     * Only the backgrounds change: box i is filled when the code has a character at index i.
     * Characters past the fourth are ignored.
     */
    fun setInput(code: String) {
        val chars = code.toCharArray()
        mBinding?.run {
            listOf(tvCodeOne, tvCodeTwo, tvCodeThree, tvCodeFour).forEachIndexed { index, textView ->
                val inputOne = chars.getOrNull(index)
                textView.setBackgroundResource(if (inputOne != null) R.drawable.bg_auth_code_filled else R.drawable.bg_auth_code_empty)
            }
        }

    }

    fun hideKeyboard() {
        mBinding?.input?.let {
            it.hideKeyboard()
        }
    }

    fun showKeyboard() {
        mBinding?.input?.let {
            it.showKeyboard()
        }
    }

    fun clearInput() {
        // Clearing the text fires the watcher with an empty code, which resets the boxes without
        // invoking the listener.
        mBinding?.input?.setText("")
        setInput("")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupListeners()
    }

    /**
     * Width and height are in dp. Every box after the first also gets a 16 dp start margin to
     * space the boxes apart.
     */
    fun setCodeItemSize(width: Int, height: Int) {
        mBinding?.run {
            listOf(tvCodeOne, tvCodeTwo, tvCodeThree, tvCodeFour).forEachIndexed { index, textView ->
                textView.layoutParams.width = width.dpToPixelsI(context)
                textView.layoutParams.height = height.dpToPixelsI(context)
                if (index != 0) {
                    val p = textView.layoutParams as ViewGroup.MarginLayoutParams
                    p.marginStart = 16.dpToPixelsI(context)
                    textView.layoutParams = p
                }
            }
        }
    }
}
