/*
 * Builds a full-size, transparent paywall overlay that shows a pay button and a
 * remaining-word-count message, and swallows taps meant for the views beneath. The layout is
 * inflated and its child views are looked up once, in init. showLockState then fills in the price
 * and the message and stores the callback. The pay button's debounced click calls whatever
 * payClick holds at that moment, so a later showLockState replaces the earlier handler.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClick

class PayLockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val payBtn: PayButtonWidget
    val tvWordCount: TextView
    var payClick: (() -> Unit)? = null
    init {
        // Passing this as the root attaches the inflated children straight into this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.k5, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        background = ContextCompat.getDrawable(context, android.R.color.transparent)
        payBtn = findViewById(R.id.pd)
        tvWordCount = findViewById(R.id.hq)
        payBtn.setDebouncedClick {
            payClick?.invoke()
        }
        // Swallow clicks so they don't reach the views underneath
        setDebouncedClick { }
    }

    @SuppressLint("DefaultLocale")
    fun showLockState(
        diamond: Double, remainWordCount: Int, payClick: () -> Unit
    ) {
        payBtn.setDiamondPrice(diamond)
        // Counts above 300 drop 300 before display: 450 shows 150, while 300 shows 300 and 301
        // shows 1.
        val showWord = if (remainWordCount > 300) {
            remainWordCount - 300
        } else {
            remainWordCount
        }
        tvWordCount.text = "付费解锁剩余${showWord}字精彩内容"
        // The pay button reads this field when clicked, so the newest callback wins.
        this.payClick = payClick
    }

    fun setMargin(margin: Int) {
        // The new top margin is set on the existing params and then assigned back, which is what
        // makes the view lay out again with it.
        val params = (layoutParams as LayoutParams).apply {
            setMargins(0, margin, 0, 0)
        }
        layoutParams = params
    }
}
