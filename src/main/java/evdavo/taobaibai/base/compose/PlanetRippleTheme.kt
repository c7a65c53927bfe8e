/*
 * Defines a ripple theme with zero alpha in all four states, so ripples drawn under it are fully
 * transparent. The file-level suppression permits the deprecated RippleTheme API.
 */
@file:Suppress("DEPRECATION_ERROR")

package evdavo.taobaibai.base.compose

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object PlanetRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color {
        return Color.Unspecified
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        return RippleAlpha(
            0f,
            0f,
            0f,
            0f
        )
    }
}
