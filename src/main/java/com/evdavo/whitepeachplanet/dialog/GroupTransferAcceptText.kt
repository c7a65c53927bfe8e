/*
 * Draws a fixed white 16sp medium-weight label for use inside a Row, since it is a RowScope
 * extension; unlike the sibling labels, its color does not come from the theme.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object GroupTransferAcceptText {
    @Composable
    fun RowScope.Content() {
        Text(
            text = "接受",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,

            )
    }
}
