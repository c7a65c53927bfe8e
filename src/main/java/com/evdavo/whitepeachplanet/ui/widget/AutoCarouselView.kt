/*
 * Shows a horizontally paged image carousel that moves on to the next image every intervalMillis
 * and draws a row of position dots over its bottom edge. The pager state owns the real page.
 * currentPage mirrors it so the dots and the auto-scroll loop read one value, and the loop also
 * writes it ahead of each animation. A single looping job, kept in autoScrollJob, is restarted
 * whenever the item count changes.
 */
package com.evdavo.whitepeachplanet.ui.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> AutoCarouselView(
    items: List<T>,
    modifier: Modifier = Modifier,
    intervalMillis: Long = 3000L,
    cornerRadius: Dp = 6.dp,
    onItemClick: (T) -> Unit = {}
) {
    // The page count is read from items.size through a lambda, so the pager follows changes in
    // list size without building a new state.
    val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) { items.size }
    var currentPage by remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    // Holds the running auto-scroll loop so the next restart can cancel it before launching
    // another.
    var autoScrollJob by remember { mutableStateOf<Job?>(null) }

    // 同步 currentPage 与 pagerState.currentPage
    LaunchedEffect(pagerState.currentPage) {
        // Brings the mirror in line after a user swipe settles on a page that the loop did not
        // choose.
        currentPage = pagerState.currentPage
    }

    // 自动滚动逻辑
    LaunchedEffect(items.size) {
        // Stops the loop started for the previous item count first, so two loops never advance the
        // pager at once.
        autoScrollJob?.cancel()
        // With no items no loop starts, which also keeps the modulo below from dividing by zero.
        if (items.isEmpty()) return@LaunchedEffect
        // The loop runs in the composable's remembered scope rather than in this effect's scope.
        // It ends only through the cancel above or when the composable leaves composition.
        // intervalMillis is captured here, so a new value takes effect only on the next restart.
        autoScrollJob = scope.launch {
            while (true) {
                delay(intervalMillis)
                // Wraps to the first page after the last: with 3 items, page 2 gives (2 + 1) % 3 =
                // 0.
                val nextPage = (currentPage + 1) % items.size
                // Set before the animation so the indicator moves as soon as the scroll begins.
                currentPage = nextPage
                try {
                    pagerState.animateScrollToPage(nextPage)
                } catch (e: CancellationException) {
                    // A user scroll interrupts the animation; keep looping unless this job was cancelled.
                    ensureActive()
                    // After an interrupted animation, the mirror is reset to wherever the pager
                    // actually stopped, so the next step counts from there.
                    currentPage = pagerState.currentPage
                }
            }
        }
    }

    // UI 实现
    androidx.compose.foundation.layout.Box(
        modifier = modifier
            .height(200.dp)
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            AsyncImage(
                model = items[page],
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(cornerRadius))
                    .noDoubleClickableModifierWithDefaults {
                        // Passes the item of the page being drawn, the same value AsyncImage uses
                        // as its model.
                        onItemClick(items[page])
                    }
            )
        }

        // 底部指示器
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Draws one dot per item, and selection is judged by the mirrored currentPage rather
            // than by the pager's own page.
            repeat(items.size) { index ->
                val isSelected = currentPage == index
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier
                        .padding(2.dp) // 调整间距
                        .clip(CircleShape)
                        .background(if (isSelected) PlanetTheme.colors.highlight else Color.Transparent)
                        .width(if (isSelected) 8.dp else 4.dp) // 选中项稍大
                        .height(4.dp) // 所有点高度一致
                )
            }
        }
    }
}
