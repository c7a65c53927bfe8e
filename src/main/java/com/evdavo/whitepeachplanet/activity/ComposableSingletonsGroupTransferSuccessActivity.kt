/*
 * Supplies a white, bold 14 sp group-details label as RowScope content, with all styling set here
 * so callers pass none.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val groupDetailButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "小组详情", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
}
