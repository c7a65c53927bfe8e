/*
 * Draws a pill-shaped toggle whose round thumb slides between the two ends with an animated
 * offset. The switch holds no state of its own. A tap reports the inverted value through
 * onCheckedChange, and the caller must pass the new checked value back for the track color, thumb
 * color and position to change. Clicks go through noDoubleClickableModifier.
 */
package evdavo.taobaibai.base.widget

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier

@Composable
fun CustomSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = 60.dp,
    height: Dp = 30.dp,
    checkedTrackColor: Color = PlanetTheme.colors.switchTrackOn,
    uncheckedTrackColor: Color = PlanetTheme.colors.switchTrackOff,
    checkedThumbColor: Color = PlanetTheme.colors.switchThumb,
    uncheckedThumbColor: Color = PlanetTheme.colors.switchThumb
) {
    // The thumb occupies a height-sized square, so it travels width minus height. With the
    // defaults, that is 60 - 30 = 30dp.
    val thumbOffset by animateDpAsState(
        targetValue = if (checked) (width - height) else 0.dp,
        label = "DpAnimation"
    )

    // A corner radius of half the height gives fully rounded ends. The same shape clips the square
    // thumb into a circle.
    val shape = RoundedCornerShape(height / 2)

    Box(
        modifier = modifier
            .size(width, height)
            .clip(shape)
            .background(if (checked) checkedTrackColor else uncheckedTrackColor)
            .noDoubleClickableModifier (onClick = {
                onCheckedChange(!checked)
            })
        ,
        contentAlignment = Alignment.CenterStart
    ) {
        // Because padding comes after size, the visible thumb is 26dp inside a 30dp slot. offset
        // then shifts it along the track.
        Box(
            modifier = Modifier
                .size(height)
                .padding(2.dp)
                .offset(x = thumbOffset)
                .clip(shape)
                .background(if (checked) checkedThumbColor else uncheckedThumbColor)
        )
    }
}
