/*
 * Lays out a scrollable tab row with SubcomposeLayout. Tabs are measured first at their own
 * widths, and the divider and indicator are then composed inside the placement block once
 * positions are known. Each pass places the tabs left to right from edgePadding, builds a
 * SmartTabPosition list, and hands that list to the indicator lambda and to ScrollableTabData with
 * the selected index. smartTabIndicatorOffset takes one such position and animates an indicator's
 * width and offset toward it.
 */
package evdavo.taobaibai.base.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A horizontally scrolling row of tabs, each as wide as its content, that scrolls the selected
 * tab into the middle. indicator gets every tab's position; divider is drawn along the bottom.
 */
@Composable
fun SmartTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    edgePadding: Dp = 0.dp,
    tabHeight: Dp = 48.dp,
    indicator: @Composable (List<SmartTabPosition>) -> Unit = {},
    divider: @Composable () -> Unit = ComposableSingletonsSmartTabRowKt.lambda1,
    tabs: @Composable () -> Unit
) {
    // The same scroll state drives horizontalScroll below and is handed to ScrollableTabData.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Rebuilt only when the scroll state or the coroutine scope changes.
    val scrollableTabData = remember(scrollState, coroutineScope) { ScrollableTabData(scrollState, coroutineScope) }
    // When the tabs are narrower than the space given, wrapContentSize keeps them at the start and
    // vertically centred. When they are wider, horizontalScroll lets them overflow and scroll.
    SubcomposeLayout(
        modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.CenterStart)
            .horizontalScroll(scrollState)
            .selectableGroup()
            .clipToBounds()
            .background(containerColor)
    ) { constraints ->
        val padding = edgePadding.roundToPx()
        val heightPx = tabHeight.roundToPx()
        // minWidth 0 lets each tab take its own width, while its height is fixed: at density 2, 48
        // dp gives 96 px for every tab.
        val tabConstraints = constraints.copy(minWidth = 0, minHeight = heightPx, maxHeight = heightPx)
        val tabPlaceables = subcompose("tabs", tabs).map { it.measure(tabConstraints) }
        // Example: tabs 100, 80 and 120 px wide with 16 px padding give 300 + 32 = 332 px.
        val layoutWidth = tabPlaceables.sumOf { it.width } + padding * 2
        layout(layoutWidth, heightPx) {
            val positions = mutableListOf<SmartTabPosition>()
            // With the widths above, the tabs start at 16, 116 and 196 px; each width is passed
            // twice to SmartTabPosition.
            var left = padding
            tabPlaceables.forEach {
                it.placeRelative(left, 0)
                positions.add(SmartTabPosition(left.toDp(), it.width.toDp(), it.width.toDp()))
                left += it.width
            }
            // The divider is measured to exactly the layout width with height up to the tab
            // height, and placed flush with the bottom.
            subcompose("divider", divider).forEach {
                val placeable = it.measure(Constraints(minWidth = layoutWidth, maxWidth = layoutWidth, maxHeight = heightPx))
                placeable.placeRelative(0, heightPx - placeable.height)
            }
            // Composed after the loop, so the indicator sees this pass's complete positions; it
            // gets the whole row area.
            subcompose("indicator") { indicator(positions) }.forEach {
                it.measure(Constraints.fixed(layoutWidth, heightPx)).placeRelative(0, 0)
            }
            // Runs last, after every position is added, and passes the layout scope for its
            // density.
            scrollableTabData.onLaidOut(this@SubcomposeLayout, padding, positions, selectedTabIndex)
        }
    }
}

/**
 * Moves an indicator under the given tab, animating between tabs.
 */
fun Modifier.smartTabIndicatorOffset(currentTabPosition: SmartTabPosition): Modifier = composed {
    // Width and offset both animate over 250 ms with the same easing, so a change of tab slides
    // and resizes the indicator together.
    val width by animateDpAsState(
        targetValue = currentTabPosition.width,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
        label = "tabWidth"
    )
    val offset by animateDpAsState(
        targetValue = currentTabPosition.left,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
        label = "tabOffset"
    )
    // The indicator is pinned to the bottom-left of its area and then shifted: a tab at 58 dp that
    // is 40 dp wide gives a 40 dp indicator starting at 58 dp.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = offset)
        .width(width)
}
