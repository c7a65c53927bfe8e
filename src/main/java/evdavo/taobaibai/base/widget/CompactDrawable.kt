/*
 * Loads a drawable resource through the current Compose context and turns it into a Painter,
 * choosing the painter type from the drawable's class.
 */
package evdavo.taobaibai.base.widget

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

@Composable
fun painterResource(@DrawableRes id: Int): Painter {
    val context = LocalContext.current
    return drawableToPainter(ContextCompat.getDrawable(context, id))
}

@Composable
fun compactPainterResource(@DrawableRes id: Int): Painter = painterResource(id)

/**
 * Bitmaps and colors get native Compose painters, and null becomes a transparent color. Any other
 * drawable is wrapped in DrawablePainter.
 */
fun drawableToPainter(drawable: Drawable?): Painter {
    return when (drawable) {
        is BitmapDrawable -> BitmapPainter(drawable.bitmap.asImageBitmap())
        is ColorDrawable -> ColorPainter(Color(drawable.color))
        null -> ColorPainter(Color.Transparent) // Handle null drawable case
        else -> {
            // mutate keeps the alpha, color filter and bounds that DrawablePainter sets from
            // changing shared state in other copies of the same resource drawable.
            val copy = drawable.mutate()
            DrawablePainter(copy) // Fallback to a custom painter
        }
    }
}
