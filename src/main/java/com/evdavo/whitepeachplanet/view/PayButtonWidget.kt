/*
 * Builds a pay button in code from a 20dp icon and a text label side by side, on the pay
 * background. Both IDs are generated before either child exists because each child's constraints
 * refer to the other. Callers change the label through setText or the bindPrice and
 * setDiamondPrice extensions.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dp2px
import com.evdavo.whitepeachplanet.`fun`.formatDouble

class PayButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    

    val ivIcon: AppCompatImageView
    val tvText: AppCompatTextView

    init {
        val ivIconId = View.generateViewId()
        val tvTextId = View.generateViewId()

        ivIcon = createIconView(ivIconId)
        addView(ivIcon, createIconLayoutParams(tvTextId))

        tvText = createTextView(tvTextId)
        addView(tvText, createTextLayoutParams(ivIconId))
        
        setBackgroundResource(R.drawable.bg_pay_button)
    }

    fun createIconLayoutParams(tvTextId: Int): ConstraintLayout.LayoutParams {
        val size = dp2px(20, context)
        return ConstraintLayout.LayoutParams(size, size).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToStart = tvTextId
            // The icon and the text form a packed horizontal chain between the parent edges, so
            // the pair stays together and is centered as a group.
            horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
        }
    }

    fun createIconView(ivIconId: Int) = AppCompatImageView(context).apply {
        id = ivIconId
        setImageResource(R.mipmap.ic_pay_button)
    }

    fun createTextLayoutParams(ivIconId: Int) = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        startToEnd = ivIconId
    }

    fun createTextView(tvTextId: Int) = AppCompatTextView(context).apply {
        id = tvTextId
        // This is the default text until setText or bindPrice replaces it.
        text = "￥0元购买本篇"
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.TRANSPARENT)
    }
    
    /**
     * Only the label changes; the icon and background stay as they are.
     */
    fun setText(text: String) {
        tvText.text = text
    }
}

/**
 * Shows the price in the default text's form.
 */
fun PayButtonWidget.bindPrice(price: Double) = setText("￥${price.formatDouble()}元购买本篇")
