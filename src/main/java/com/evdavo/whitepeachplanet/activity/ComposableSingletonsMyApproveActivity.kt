/*
 * Holds a single shared composable lambda that emits no UI.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.runtime.Composable

internal val myApproveBlankContent: @Composable () -> Unit = {
}
