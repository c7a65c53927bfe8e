package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.compose.PlanetTheme

/**
 * Accent-coloured label at default weight.
 */
private val ConsultButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "真人咨询",
        color = PlanetTheme.colors().accent(),
        fontSize = 16.sp
    )
}

/**
 * Same colour and size as the consult label, but in medium weight.
 */
private val CancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "取消",
        color = PlanetTheme.colors().accent(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )
}
