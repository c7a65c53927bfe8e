/*
 * Shows an empty-state placeholder: an image, an optional message and a button that invokes
 * onClick. The outer column tracks its own top edge in window coordinates through
 * onGloballyPositioned and stores it in state. Each change to that state recomposes the inner
 * column, whose top padding is derived from the stored position and scaled by ratio, so the group
 * sits lower the further down the window the widget begins.
 */
package evdavo.taobaibai.base.widget

import androidx.annotation.FloatRange
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.R
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.pxToDp
import kotlin.math.abs
import kotlin.ranges.coerceAtLeast

@Composable
@Preview
fun EmptyContent(
    modifier: Modifier = Modifier,
    message: String? = null,
    buttonText: String = "重试",
    @FloatRange(from = 0.1, to = 0.9) ratio: Float = 0.5f,
    onClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // Window top in pixels; it starts at 0, so the first composition gets no top padding until
    // layout reports a position.
    var top by remember { mutableFloatStateOf(0f) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                val bounds = it.boundsInWindow()
                // Only react to noticeable position changes
                if (abs(top - bounds.top) > 100f) {
                    top = bounds.top
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The pxToDp result is multiplied by ratio, reduced by 100 and floored at 0. For a value
        // of 400 with ratio 0.5, that gives 200 - 100 = 100 dp; for 150 it gives 75 - 100, which
        // is coerced to 0.
        val paddingTop = (top.pxToDp(context) * ratio - 100).coerceAtLeast(0f).dp
        Column(
            modifier = Modifier.padding(
                top = paddingTop
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.mipmap.b),
                contentDescription = null,
                modifier = Modifier.size(100.dp),
            )

            // With a null message the text is skipped, and only the 12 dp spacer separates the
            // image from the button.
            message?.let {
                Text(text = it, modifier = Modifier.padding(top = 12.dp), color = PlanetTheme.colors.textColor, fontSize = 14.sp)
            }

            Spacer(modifier = Modifier.size(12.dp))

            Button(
                onClick,
                shape = RoundedCornerShape(80),
                border = BorderStroke(1.dp, color = PlanetTheme.colors.borderColor),
                colors = ButtonDefaults.buttonColors(
                    PlanetTheme.colors.containerColor
                )
            ) {
                Text(text = buttonText, color = PlanetTheme.colors.borderColor, fontSize = 14.sp)
            }
        }

    }
}
