/*
 * Supplies a white, bold 16 sp view-details label as RowScope content; it matches the
 * group-details label except for the larger size.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val viewDetailButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "查看详情", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
