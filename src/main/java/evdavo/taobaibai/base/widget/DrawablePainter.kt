/*
 * Adapts a platform Drawable into a Compose Painter. Alpha, color filter and layout direction
 * requests are forwarded to the drawable. Each draw sizes the drawable to the draw area and
 * renders it onto the native canvas. The intrinsic size comes from the drawable when both
 * dimensions are non-negative; otherwise it is Unspecified and layout must supply a size.
 */
package evdavo.taobaibai.base.widget

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

internal class DrawablePainter(
    val drawable: Drawable
) : Painter() {

    /**
     * Bounds are set to the intrinsic size once here, and onDraw resets them to the draw size
     * every time.
     */
    override val intrinsicSize: Size = if (hasIntrinsicSize(drawable)) {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        getIntrinsicSize(drawable)
    } else {
        Size.Unspecified
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha from 0 to 1 maps to 0 to 255. For example, 0.5 gives 127.5, which rounds
        // to 128.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        // Returning true tells Compose the painter applied the alpha itself.
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    /**
     * The two values are the platform's LTR and RTL layout-direction constants. The result is
     * whatever the drawable reports from setLayoutDirection.
     */
    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean =
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> 0
                LayoutDirection.Rtl -> 1
            }
        )

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())

        // save and restore stop canvas changes made by the drawable from leaking into later
        // Compose drawing.
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    private fun getIntrinsicSize(drawable: Drawable): Size {
        if (hasIntrinsicSize(drawable)) {
            return IntSize(drawable.intrinsicWidth, drawable.intrinsicHeight).toSize()
        } else {
            return Size.Unspecified
        }
    }

    /**
     * A drawable with no intrinsic size reports -1 for that dimension.
     */
    private fun hasIntrinsicSize(drawable: Drawable) =
        drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0
}
