/*
 * Holds two shared composable lambdas for the consult list: one draws an empty state and one draws
 * nothing.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.baselibrary.widget.EmptyContentLayout

/**
 * Shows R.mipmap.N7 with the no-consultants-yet message, filling the available width.
 */
internal val astrologerConsultListEmptyContent: @Composable () -> Unit = {
    EmptyContentLayout(
        R.mipmap.N7,
        "当前暂无咨询师",
        Modifier.fillMaxWidth(),
        0.5f
    )
}

internal val astrologerConsultListBlankContent: @Composable () -> Unit = {
}
