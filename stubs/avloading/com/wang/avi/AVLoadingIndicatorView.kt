// Stand-in for AVLoadingIndicatorView (com.wang.avi, not served): a view drawing a row of three
// dots while it is shown.
package com.wang.avi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class AVLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /** Hides the indicator. */
    fun f() {
        visibility = GONE
    }

    /** Shows the indicator. */
    fun i() {
        visibility = VISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        if (w <= 0 || h <= 0) return
        val radius = min(w / 6f, h / 2f) * 0.8f
        for (dot in 0 until 3) {
            canvas.drawCircle(paddingLeft + w / 6f * (dot * 2 + 1), paddingTop + h / 2f, radius, paint)
        }
    }
}
