/*
 * A transparent card that fills its parent, inflated with a pay button whose label shows a price.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R

class XPJDCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val payBtn: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.k5, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        background = ContextCompat.getDrawable(context, android.R.color.transparent)

        payBtn = findViewById(R.id.pd)

        // The listener returns true for every event, so touches on the card that no child handles
        // stop here and never reach the views beneath it.
        setOnTouchListener { _, event -> consumeTouchEvent(this, event) }
    }

    fun setPayBtnText(glodNumber: Float) {
        // One decimal place, formatted in the default locale: 12f gives "￥12.0元购买本篇", though some
        // locales use a comma as the decimal separator.
        payBtn.text = String.format("￥%.1f元购买本篇", glodNumber)
    }
    companion object {
        fun consumeTouchEvent(view: View, event: MotionEvent): Boolean {

            return true
        }
    }

}
