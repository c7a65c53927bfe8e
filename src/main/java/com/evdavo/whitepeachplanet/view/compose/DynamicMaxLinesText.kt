package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.compose.PlanetTheme

/**
 * Text on two lines, or in full once expanded. After each layout it reports whether the text is
 * cut off and how many lines it may use.
 */
@Composable
fun DynamicMaxLinesText(
    modifier: Modifier,
    isExpand: Boolean,
    text: String,
    onIsOverFlowChange: (Boolean, Int) -> Unit
) {
    val maxLines = if (isExpand) Int.MAX_VALUE else 2
    Text(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        color = PlanetTheme.colors.textSecondary,
        fontSize = 12.sp,
        onTextLayout = { onIsOverFlowChange(it.hasVisualOverflow, maxLines) }
    )
}
