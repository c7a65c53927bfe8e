/*
 * Holds two composable lambdas that draw nothing; the first ignores its Int parameter.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.runtime.Composable

internal val astrologerConsultListNewBlankItem: @Composable (Int) -> Unit = {
}

internal val astrologerConsultListNewBlankContent: @Composable () -> Unit = {
}
