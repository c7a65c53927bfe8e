/*
 * Holds a RowScope composable lambda that passes its receiver scope to ConnectionMainButtonText.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ConnectionMainComposables {
    var `lambda-1`: @Composable RowScope.() -> Unit = {
        ConnectionMainButtonText(this)
    }
}
