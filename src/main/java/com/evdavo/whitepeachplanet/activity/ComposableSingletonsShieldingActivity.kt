/*
 * Holds one shared composable lambda that emits nothing.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.runtime.Composable

internal val shieldingBlankContent: @Composable () -> Unit = {
}
