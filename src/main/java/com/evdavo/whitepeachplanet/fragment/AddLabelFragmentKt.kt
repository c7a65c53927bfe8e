/*
 * Holds one shared composable that draws the text 保存 ("Save") inside a RowScope, such as a
 * button's content.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AddLabelFragmentKt {
    internal val addLabelLambda: @Composable RowScope.() -> Unit = {
        Text("保存")
    }
}
