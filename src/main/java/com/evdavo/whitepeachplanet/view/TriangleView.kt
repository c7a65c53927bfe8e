/*
 * Draws a solid triangle with its apex at the top centre and its base along the bottom edge,
 * stretched to the view's current width and height. When attributes are supplied, the fill color
 * is read from them, falling back to a color resource if that attribute is absent.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R

class TriangleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trianglePath = Path()

    init {
        fillPaint.style = Paint.Style.FILL
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.A).apply {
                fillPaint.color = getColor(R.styleable.B, ContextCompat.getColor(context, R.color.e))
                recycle() // Don't forget to recycle the TypedArray
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Create the triangle path
        trianglePath.apply {
            // The path object is reused on every draw, so it is cleared first to keep the previous
            // outline from stacking after a resize.
            reset()
            // For a 100x60 view the vertices are (50,0), (0,60) and (100,60).
            moveTo(width * 1f / 2, 0f)
            lineTo(0f, height.toFloat())
            lineTo(width.toFloat(), height.toFloat())
            close()
        }

        // Draw the triangle with fill color only
        canvas.drawPath(trianglePath, fillPaint)
    }
}
