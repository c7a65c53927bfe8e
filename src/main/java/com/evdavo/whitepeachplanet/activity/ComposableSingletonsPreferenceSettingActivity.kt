/*
 * Supplies a plain save label as RowScope content, taking its style from the surrounding text
 * defaults.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val preferenceSaveButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "保存")
}
