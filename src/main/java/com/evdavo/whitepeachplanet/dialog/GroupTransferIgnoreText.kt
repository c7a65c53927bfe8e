/*
 * Draws a fixed 16sp medium-weight label for use inside a Row. Its color comes from the theme's
 * ignore-button text color, so it follows whatever palette PlanetTheme supplies.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.compose.PlanetTheme

object GroupTransferIgnoreText {

    @Composable
    fun RowScope.Content() {
        Text(
            text = "忽略",
            color = PlanetTheme.colors.ignoreButtonTextColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
