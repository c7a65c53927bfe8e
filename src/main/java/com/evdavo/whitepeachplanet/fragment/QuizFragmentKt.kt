/*
 * Keeps two stored composables: an empty placeholder and a row-scoped label.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object QuizFragmentKt {
    // Renders nothing.
    internal val quizLambda: @Composable () -> Unit = {
    }

    /**
     * The RowScope receiver lets this label showing "go to report" fill a button's content slot.
     */
    internal val quizSkipLambda: @Composable RowScope.() -> Unit = {
        Text("跳转报告")
    }
}
