/*
 * Makes a TextView fit the exact height of its text by turning off font padding, zeroing padding,
 * and measuring and drawing its own StaticLayout.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet

/**
 * 去除内边距
 */
class NoPaddingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        includeFontPadding = false
        setPadding(0, 0, 0, 0)
    }

    private var layout: StaticLayout? = null

    /**
     * Draws only the layout built in onMeasure, in place of the normal TextView drawing; before
     * the first measure nothing is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        layout?.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The layout is built from the plain String at the measured width, using the view's paint
        // and line spacing.
        val text = this.text.toString()
        val paint = this.paint

        layout = StaticLayout.Builder.obtain(
            text,
            0,
            text.length,
            paint,
            measuredWidth
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier)
            .setIncludePad(false)
            .build()

        setMeasuredDimension(measuredWidth, layout!!.height)
    }
}
