/*
 * Holds one shared composable lambda whose body draws nothing.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.runtime.Composable

internal val myGroupBlankContent: @Composable () -> Unit = {
}
