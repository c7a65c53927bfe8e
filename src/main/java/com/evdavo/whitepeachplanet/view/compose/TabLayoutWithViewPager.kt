/*
 * Shows a row of text tabs above a horizontal pager whose pages are drawn by a caller-supplied
 * lambda that receives the page index. TabLayoutWithViewPager creates the PagerState and passes it
 * to MyScrollableTabRow, so both read and drive the same page. Swiping is turned off, so the page
 * changes only when a tab is clicked, which launches an animated scroll on the shared state. The
 * tab row then follows pagerState.currentPage, moving the indicator and bolding the selected
 * label.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable
import kotlinx.coroutines.launch

/**
 * 顶部标签栏加 HorizontalPager，content 按页码渲染各页（不可手势滑动，只能点标签切换）
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabLayoutWithViewPager(
    tabItems: List<String>,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit,
) {
    // The page count lambda reads tabItems.size, so the pager always has one page per tab label,
    // and it starts on the first tab.
    val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) { tabItems.size }

    Column(modifier = modifier.fillMaxSize()) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            MyScrollableTabRow(tabItems = tabItems, pagerState = pagerState)
        }
        // weight(1f) gives the pager all the height left below the tab row. With userScrollEnabled
        // false, the page changes only through the tab clicks in MyScrollableTabRow.
        HorizontalPager(state = pagerState, modifier = Modifier
            .fillMaxSize()
            .weight(1f),
            userScrollEnabled = false) { page ->
            content(page)
        }
    }
}


@Composable
fun MyScrollableTabRow(
    tabItems: List<String>,
    pagerState: PagerState,
) {

    // animateScrollToPage is a suspend call, so click handlers need this composition-bound scope.
    // It is cancelled when the row leaves the composition.
    val scope = rememberCoroutineScope()

    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .height(44.dp),
        containerColor = PlanetTheme.colors.surface,
        edgePadding = 0.dp,
        indicator = @Composable { tabPositions ->
            if (pagerState.currentPage < tabPositions.size) {
                // The size check above skips drawing when currentPage has no matching tab
                // position, so tabPositions is never indexed out of range.
                with(TabRowDefaults) {
                    PrimaryIndicator(
                        Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                        width = 16.dp,
                        height = 3.dp,
                        color = Color(0xFF61EA6D),
                        shape = RoundedCornerShape(1.5.dp)
                    )
                }
            }
        },
        divider = {
        },
        tabs = {
            tabItems.forEachIndexed { index, item ->
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .noDoubleClickable(onClick = {
                            scope.launch {
                                // While the animation runs, currentPage updates on the shared
                                // state, so the indicator and label styles recompose to the tapped
                                // tab.
                                pagerState.animateScrollToPage(index)
                            }
                        }),
                    contentAlignment = Alignment.Center
                ) {
                    // This is derived from currentPage on every recomposition. For example, with
                    // current page 2, only the third label is bold and uses the primary color.
                    val selected = pagerState.currentPage == index
                    Text(
                        text = item,
                        modifier = Modifier.padding(bottom = 5.dp),
                        color = if (selected) PlanetTheme.colors.primary else PlanetTheme.colors.onSurfaceVariant,
                        fontSize = 16.sp,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
    )
}
