/*
 * Stores one RowScope composable that draws the text 创建档案 ("Create profile"), so it can fill
 * row-style content such as a button.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object OriginCommunityFragmentKt {
    internal val originCommunityLambda: @Composable RowScope.() -> Unit = {
        Text("创建档案")
    }
}
