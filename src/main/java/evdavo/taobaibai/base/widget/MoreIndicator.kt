/*
 * Draws a full-width, centred footer row for a paged list, with a rotating progress image and a
 * status text. While loading, an infinite transition drives the image's rotation. Once
 * isLoadFinished is true the rotation stays at zero. When showMessage is true the image is left
 * out and only the message shows.
 */
package evdavo.taobaibai.base.widget

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MoreIndicator(showMessage: Boolean, isLoadFinished: Boolean, message: String = "没有更多了！") {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().padding(30.dp)
    ) {
        with(LocalDensity.current) { SwipeRefreshDefaults.indicatorSize.toPx() }
        // Loops 0..30 to step the progress drawable while loading
        val transition = rememberInfiniteTransition(label = "SwipeRefresh")
        val loadingAnimate: Float by transition.animateFloat(
            0f, 30f,
            infiniteRepeatable(
                animation = tween(durationMillis = 200, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "loadingAnimate"
        )

        // The modulo keeps the value in [0, 30) before truncation, so 29.7 becomes rotation 29,
        // and a finished load always gives 0.
        val animate = (if (!isLoadFinished) loadingAnimate else 0f) % 30f
        // Not remembered, so each recomposition builds a fresh drawable whose rotation comes only
        // from the current frame.
        val drawable = ComposeProgressDrawable()
        drawable.setRotation(animate.toInt())
        if (!showMessage) {
            Image(
                drawableToPainter(drawable),
                null,
                modifier = Modifier.size(20.dp, 20.dp),
                contentScale = ContentScale.Crop,
            )

        }
        // showMessage is checked first, so a finished load with showMessage true shows message
        // rather than the completion text.
        Text(
            text = if (showMessage) message else if (isLoadFinished) "加载完成" else "正在加载中...",
            color = Color(0xFF666666), fontSize = 15.sp, lineHeight = 15.sp,
            modifier = Modifier.padding(start = 20.dp)
        )
    }
}
