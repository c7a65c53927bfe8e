/*
 * Sets a line's height from the rule's thickness and can paint a filled rule. drawHorizontalRule
 * fills a rectangle in the given color. The rectangle runs from left to the canvas's right edge,
 * between top and bottom.
 */
package io.noties.markwon.html

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineHeightSpan

class HRSpan(
    val color: Int, val thickness: Int
) : LineHeightSpan {
    fun drawHorizontalRule(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        left: Float,
        top: Int,
        baseline: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Draws with a copy, so the caller's paint keeps its own style and color.
        val fillPaint = Paint(paint)
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = color
        canvas.drawRect(left, top.toFloat(), canvas.width.toFloat(), bottom.toFloat(), fillPaint)
    }

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        // Integer division splits the thickness around the baseline. For example, thickness 5
        // gives ascent -2 and descent 2, so the line is 4 pixels high.
        fm.ascent = -thickness / 2
        fm.descent = thickness / 2
    }
}
