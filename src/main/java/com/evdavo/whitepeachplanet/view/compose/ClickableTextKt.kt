/*
 * Draws a full-width, centered 16sp text button whose label, background and text colour switch on
 * the enabled flag. The theme supplies the default colours. ClickableText wraps clickableText,
 * adds a shadow with the same corner radius to the caller's modifier, and makes disabledText
 * default to text. It does not forward any colours, so the wrapped button always uses the theme
 * colours.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier

/**
 * 描述: 带禁用状态的可点击文字
 */
@Composable
@Preview(showBackground = true)
fun clickableText(
    modifier: Modifier = Modifier,
    text: String = "点击文字",
    disabledText: String = "下一步(至少选择1个博主类型)",
    enabledBackground: Color = PlanetTheme.colors.enabledButtonColor(),
    cornerRadius: Dp = 8.dp,
    verticalPadding: Dp = 14.dp,
    disabledBackground: Color = PlanetTheme.colors.disabledButtonColor(),
    enabledTextColor: Color = PlanetTheme.colors.enabledTextColor(),
    disabledTextColor: Color = PlanetTheme.colors.disabledTextColor(),
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The order of the modifiers sets the layout. The click handler is attached first, so the tap
    // area spans the full width and includes the outer padding. verticalPadding is spacing outside
    // the rounded background, and the 11dp padding is inside it. With the defaults, that gives
    // 14dp of bare space and then 11dp of coloured space above and below the text, which adds 50dp
    // of height in total. ClickableText's shadow wraps the outer bounds, so the shadow also covers
    // that bare space.
    Text(
        text = if (enabled) text else disabledText,
        modifier = modifier
            .noDoubleClickableModifier(
                enabled = enabled,
                onClick = onClick,
            )
            .fillMaxWidth()
            .padding(vertical = verticalPadding)
            .background(
                color = if (enabled) enabledBackground else disabledBackground,
                shape = RoundedCornerShape(cornerRadius),
            )
            .padding(vertical = 11.dp),
        color = if (enabled) enabledTextColor else disabledTextColor,
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
    )
}

/**
 * clickableText with a shadow under the button.
 */
@Composable
fun ClickableText(
    modifier: Modifier = Modifier,
    text: String = "点击文字",
    disabledText: String = text,
    cornerRadius: Dp = 8.dp,
    verticalPadding: Dp = 14.dp,
    elevation: Dp = 0.dp,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) = clickableText(
    modifier = modifier.shadow(elevation, RoundedCornerShape(cornerRadius)),
    text = text,
    disabledText = disabledText,
    cornerRadius = cornerRadius,
    verticalPadding = verticalPadding,
    enabled = enabled,
    onClick = onClick
)
