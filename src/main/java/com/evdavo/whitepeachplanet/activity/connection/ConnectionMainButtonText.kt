/*
 * Draws a full-width 12sp hint text in the theme's hint colour, taking a RowScope so it can be
 * called from a Row's content lambda. invoke() forwards that scope to ButtonTextContent.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.compose.PlanetTheme

object ConnectionMainButtonText {
    @Composable
    fun ButtonTextContent(rowScope: RowScope) {
        Text(
            text = "说点什么吧",
            color = PlanetTheme.colors.hintText,
            fontSize = 12.sp,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    @Composable
    operator fun invoke(rowScope: RowScope) {
        ButtonTextContent(rowScope)
    }

}
