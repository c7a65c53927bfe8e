/*
 * Draws three layers in onDraw from fields the setters keep: a filled oval, then the unfinished
 * ring on the same oval, then the finished arc over it. Each setter just stores its value and
 * invalidates, so the setters can be called in any order.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The score ring of a chart card: a filled centre inside a ring in the unfinished colour, with an
 * arc in the finished colour from the top, clockwise, for progress out of 10.
 */
class MagicalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ringRect = RectF()
    private var finishedColor = 0
    private var unfinishedColor = 0
    private var centerColor = 0
    private var progress = 0f
    private var progressWidth = 4f

    fun setFinishedColor(color: Int) {
        finishedColor = color
        invalidate()
    }

    fun setUnfinishedColor(color: Int) {
        unfinishedColor = color
        invalidate()
    }

    fun setCenterColor(color: Int) {
        centerColor = color
        invalidate()
    }

    fun setProgress(progress: Float) {
        // Out-of-range values are clamped, so 12 draws a full ring and -1 draws none.
        this.progress = progress.coerceIn(0f, MAX_PROGRESS)
        invalidate()
    }

    fun setProgressWith(width: Float) {
        progressWidth = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Insetting by half the stroke keeps the stroke inside the view: with width 4 the oval
        // runs from 2 to the width minus 2.
        val half = progressWidth / 2
        ringRect.set(half, half, width - half, height - half)
        paint.style = Paint.Style.FILL
        paint.color = centerColor
        canvas.drawOval(ringRect, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressWidth
        paint.color = unfinishedColor
        canvas.drawOval(ringRect, paint)
        paint.color = finishedColor
        // -90 degrees is twelve o'clock; progress 5 sweeps 360 * 5 / 10 = 180 degrees clockwise.
        canvas.drawArc(ringRect, -90f, 360f * progress / MAX_PROGRESS, false, paint)
    }

    companion object {
        const val MAX_PROGRESS = 10f
    }
}
