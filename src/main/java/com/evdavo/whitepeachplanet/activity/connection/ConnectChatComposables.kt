/*
 * Holds a composable lambda that renders the empty-chat placeholder.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.compose.runtime.Composable

object ConnectChatComposables {
    var `lambda-1`: @Composable () -> Unit = {
        ConnectChatEmptyContent()
    }
}
