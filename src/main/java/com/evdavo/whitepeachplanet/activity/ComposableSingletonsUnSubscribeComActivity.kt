/*
 * Supplies the cancel and confirm labels as two separate RowScope lambdas, each plain
 * default-styled text for its own button slot.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val unsubscribeCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "取消")
}

internal val unsubscribeConfirmButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "确认")
}
