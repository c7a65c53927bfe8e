/*
 * Draws a fixed 16sp label in the theme's buy-button text color; as a RowScope extension it can
 * only be called inside a Row.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.compose.PlanetTheme

object ReportExampleBuyText {
    @Composable
    fun RowScope.Content() {
        Text(
            text = "立即购买",
            color = PlanetTheme.colors.buyButtonTextColor(),
            fontSize = 16.sp,
        )
    }
}
