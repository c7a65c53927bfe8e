/*
 * Callback that writes the width of each received IntSize into widthState and ignores the height.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

private class InitInfoSize4(
    private val widthState: MutableIntState
) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        widthState.intValue = size.width
    }
}
