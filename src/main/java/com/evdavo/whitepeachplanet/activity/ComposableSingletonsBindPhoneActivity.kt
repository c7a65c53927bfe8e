/*
 * Supplies the bind-now label as 16 sp text, as RowScope content for a button-style slot.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal val bindPhoneButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "立即绑定", fontSize = 16.sp)
}
