/*
 * Callback that stores the pixel width from the given LayoutCoordinates into widthState, so
 * readers of that state see the latest width passed in.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

private class InitInfoCoordinates3(
    private val widthState: MutableIntState
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        widthState.intValue = coordinates.size.width
    }
}
