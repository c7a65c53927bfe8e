/*
 * Draws a fixed 14sp label in the theme's done-button text color; as a RowScope extension it can
 * only be called inside a Row.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.compose.PlanetTheme

object AstrologerListDoneText {

    @Composable
    fun RowScope.Content() {
        Text(
            text = "完成",
            color = PlanetTheme.colors.doneButtonTextColor(),
            fontSize = 14.sp,
        )
    }

}
