/*
 * Holds a shared composable lambda that renders no content.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.runtime.Composable

internal val myPurchaseBlankContent: @Composable () -> Unit = {
}
