/*
 * Provides one stored composable that shows the empty state when there are no counselors to list.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evdavo.taobaibai.baselibrary.widget.EmptyContentLayout

internal object AstrologerConsultListFragmentKt {
    /**
     * Passes EmptyContentLayout the image N7, the message "no counselors at present", a full-width
     * modifier and 0.5f.
     */
    internal val astrologerConsultLambda: @Composable () -> Unit = {
        EmptyContentLayout(
            com.evdavo.whitepeachplanet.R.mipmap.N7,
            "当前暂无咨询师",
            Modifier.fillMaxWidth(),
            0.5f
        )
    }
}
