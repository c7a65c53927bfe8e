/*
 * An image view that clips everything it draws to a rounded rectangle the size of the view. The
 * corner radius is read from a styled attribute at construction, defaulting to 0, which means no
 * rounding. setRounderRadius replaces the radius and requests a redraw.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evdavo.whitepeachplanet.R

class RounderImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var rounderRadius = 0f

    fun setRounderRadius(radius: Float) {
        rounderRadius = radius
        invalidate()
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.s, defStyleAttr, 0)
        rounderRadius = typedArray.getDimension(R.styleable.t, 0f)
        typedArray.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        //设置图像外边框圆角
        val path = Path()
        val rect = RectF(0f, 0f, this.width.toFloat(), this.height.toFloat())
        path.addRoundRect(rect, rounderRadius, rounderRadius, Path.Direction.CW)
        // The path is rebuilt from the current width and height on every draw, and it clips before
        // super.onDraw so the image stays inside the rounded outline.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
