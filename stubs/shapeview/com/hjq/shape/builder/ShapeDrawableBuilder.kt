// Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape, JitPack-only, not served): collects
// fill, gradient, stroke and corner radius, then sets them as the view's background.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt

class ShapeDrawableBuilder(private val view: View) {

    private var solidColor = 0
    private var gradientColors: IntArray? = null
    private var strokeColor = 0
    private var strokeSize = 0
    private var radius = 0f

    fun setSolidColor(@ColorInt color: Int): ShapeDrawableBuilder {
        solidColor = color
        gradientColors = null
        return this
    }

    /** Same as [setSolidColor]. */
    fun n0(@ColorInt color: Int) = setSolidColor(color)

    /** Fills with a left-to-right gradient from [startColor] to [endColor]. */
    fun G0(@ColorInt startColor: Int, @ColorInt endColor: Int): ShapeDrawableBuilder {
        gradientColors = intArrayOf(startColor, endColor)
        return this
    }

    /** Sets the corner radius in pixels. */
    fun b0(radius: Int): ShapeDrawableBuilder {
        this.radius = radius.toFloat()
        return this
    }

    /** Sets the stroke colour. */
    fun B0(@ColorInt color: Int): ShapeDrawableBuilder {
        strokeColor = color
        return this
    }

    /** Sets the stroke width in pixels. */
    fun M0(size: Int): ShapeDrawableBuilder {
        strokeSize = size
        return this
    }

    fun intoBackground() {
        val drawable = GradientDrawable()
        val colors = gradientColors
        if (colors != null) {
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            drawable.colors = colors
        } else {
            drawable.setColor(solidColor)
        }
        drawable.cornerRadius = radius
        if (strokeSize > 0) drawable.setStroke(strokeSize, strokeColor)
        view.background = drawable
    }

    /** Same as [intoBackground]. */
    fun R() = intoBackground()
}
