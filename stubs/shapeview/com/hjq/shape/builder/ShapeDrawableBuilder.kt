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

    /** Fills with a left-to-right gradient from [startColor] to [endColor]. */
    fun setSolidGradientColors(@ColorInt startColor: Int, @ColorInt endColor: Int): ShapeDrawableBuilder {
        gradientColors = intArrayOf(startColor, endColor)
        return this
    }

    /** Sets the corner radius in pixels. */
    fun setRadius(radius: Float): ShapeDrawableBuilder {
        this.radius = radius
        return this
    }

    /** Sets the stroke colour. */
    fun setStrokeColor(@ColorInt color: Int): ShapeDrawableBuilder {
        strokeColor = color
        return this
    }

    /** Sets the stroke width in pixels. */
    fun setStrokeSize(size: Int): ShapeDrawableBuilder {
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
}
