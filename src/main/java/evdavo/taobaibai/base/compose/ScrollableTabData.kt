/*
 * Keeps a tab row's horizontal scroll position in step with the selected tab. After each layout
 * the caller passes `onLaidOut` the measured tab positions and the selected index. Only when that
 * index differs from `lastSelectedTab` does it compute a target offset and animate the shared
 * `ScrollState` there, in a coroutine on the supplied scope.
 */
package evdavo.taobaibai.base.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollableTabData(
    val scrollState: ScrollState,
    val coroutineScope: CoroutineScope
) {
    var lastSelectedTab: Int? = null

    /**
     * Returns the scroll offset that centres the tab in the visible width, clamped to 0..maxValue.
     * For example, a last right edge of 500px, edgeOffset 0 and maxValue 200 give visible 300; a
     * tab at left 250 with width 100 gives centre 100, so the offset is 150. An empty list throws
     * from `last()`.
     */
    fun calculateScrollOffset(
        tabPosition: SmartTabPosition,
        density: Density,
        edgeOffset: Int,
        tabPositions: List<SmartTabPosition>
    ): Int {
        val totalTabRowWidth = with(density) { tabPositions.last().right.roundToPx() } + edgeOffset
        val visibleWidth = totalTabRowWidth - scrollState.maxValue
        val tabOffset = with(density) { tabPosition.left.roundToPx() }
        val scrollerCenter = visibleWidth / 2 - (with(density) { tabPosition.width.roundToPx() } / 2)
        val availableSpace = totalTabRowWidth - visibleWidth

        return when {
            // `availableSpace` equals maxValue, so a row that does not scroll always returns 0.
            availableSpace <= 0 -> 0
            else -> (tabOffset - scrollerCenter).coerceIn(0..availableSpace)
        }
    }


    fun onLaidOut(
        density: Density,
        edgeOffset: Int,
        tabPositions: List<SmartTabPosition>,
        selectedTab: Int
    ) {
        // Recording the index first stops repeated layouts from relaunching the scroll for the
        // same selection.
        if (lastSelectedTab == null || lastSelectedTab != selectedTab) {
            lastSelectedTab = selectedTab
            // An out-of-range index is still recorded but causes no scroll.
            tabPositions.getOrNull(selectedTab)?.let { tabPosition ->
                val offset =
                    calculateScrollOffset(tabPosition, density, edgeOffset, tabPositions)
                if (scrollState.value != offset) {
                    coroutineScope.launch {
                        scrollState.animateScrollTo(
                            offset,
                            tabRowScrollAnimationSpec
                        )
                    }
                }
            }
        }
    }
}

/**
 * A 250 ms tween with fast-out-slow-in easing.
 */
private val tabRowScrollAnimationSpec: AnimationSpec<Float> = tween(durationMillis = 250, easing = FastOutSlowInEasing)
