/*
 * Stores a composable lambda that only renders ReportFragment, so it can be passed as content.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.runtime.Composable

internal object MessageReportFragmentKt {
    internal val messageReportLambda: @Composable () -> Unit = {
        ReportFragment()
    }
}
