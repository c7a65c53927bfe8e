/*
 * Holds a composable lambda that renders the empty-recommendation placeholder.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.compose.runtime.Composable

object ConnectRecommendComposables {
    var `lambda-1`: @Composable () -> Unit = {
        ConnectRecommendEmptyContent()
    }
}
