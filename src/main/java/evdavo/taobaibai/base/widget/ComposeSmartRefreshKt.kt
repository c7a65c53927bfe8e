/*
 * Wraps a pull-to-refresh container around a LazyColumn. ComposeRefresh marks the loading state
 * and then runs the caller's refresh after a one-second delay. ComposeSmartRefresh builds the
 * swipe state and turns its threshold callbacks into a header state. It also shifts the whole box
 * by the swipe offset. SwipeRefreshHeader derives a rotation value from either the live drag
 * position or, while loading, a looping animation. rememberSwipeRefreshState converts distances to
 * pixels and keeps one state object per coroutine scope, refreshed after each composition.
 */
package evdavo.taobaibai.base.widget

import android.view.MotionEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Marks loading before the callback runs, so the footer indicator and touch blocking start at
 * once.
 */
@Composable
fun ComposeRefresh(
    loadingState: RefreshLoadingState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    layoutContent: @Composable () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    ComposeSmartRefresh(
        loadingState = loadingState,
        onRefresh = {
            loadingState.showLoadingMore()
            coroutineScope.launch {
                // The scope comes from rememberCoroutineScope, so if this composable leaves
                // composition during the delay, the pending onRefresh call is cancelled along with
                // it.
                delay(1000)
                onRefresh()
            }
        },
        modifier = modifier,
        layoutContent = layoutContent
    )
}

/**
 * Header and body share state here: refreshState is written by the swipe state's threshold
 * callbacks and read by the header, while the swipe offset drives both the box translation and the
 * header position.
 */
@Composable
fun ComposeSmartRefresh(
    loadingState: RefreshLoadingState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    layoutContent: @Composable () -> Unit
) {
    // Starts as PULL_DOWN. The below-threshold callback sets PULL_DOWN for true and PULL_UP for
    // false. The above-threshold callback sets RELEASE for true and PULL_DOWN for false.
    val refreshState = remember { mutableStateOf(RefreshState.PULL_DOWN) }
    val stateSwipeRefresh = rememberSwipeRefreshState(
        loadingState.isLoadingMore(),
        onRefresh
    )
    stateSwipeRefresh.run {
        // Remembered so the same lambda instances are handed over on every recomposition; each one
        // only writes refreshState.
        setOnBelowThreshold(remember {
            { isBelow: Boolean ->
                refreshState.value = if (isBelow) RefreshState.PULL_DOWN else RefreshState.PULL_UP
            }
        })
        setOnAboveThreshold(remember {
            { isAbove: Boolean ->
                refreshState.value = if (isAbove) RefreshState.RELEASE else RefreshState.PULL_DOWN
            }
        })
    }
    // While loading, touch events are consumed so no new pull can start
    val interceptTouch: (MotionEvent) -> Boolean = { loadingState.isLoadingMore() }
    // The interop filter comes before swipeRefresh in the chain, so while loading it consumes
    // events before the swipe handling sees them.
    Box(
        modifier = modifier.pointerInteropFilter { interceptTouch(it) }
            .swipeRefresh(
                stateSwipeRefresh
            )
            .clipToBounds()
            .background(color = Color.Transparent)
            .graphicsLayer {
                // Offset is read inside the layer block, so it is applied when the layer is drawn
                // rather than during composition.
                translationY = stateSwipeRefresh.offset
            },
        contentAlignment = Alignment.TopCenter
    ) {
        SwipeRefreshHeader(
            loadingState.isLoadingMore(),
            refreshState
        ) { stateSwipeRefresh.offset }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LazyColumn {
                item { layoutContent() }
                // The footer item is added only while isIndicatorVisible() is true; the caller's
                // content is always a single item.
                loadingState.isIndicatorVisible().takeIf { it }?.let {
                    item {
                        AnimatedVisibility(visible = loadingState.isIndicatorVisible()) {
                            MoreIndicator(false, loadingState.isIndicatorVisible())
                        }
                    }
                }
            }
        }
    }
}

@Composable
internal fun SwipeRefreshHeader(
    refreshing: Boolean,
    dragState: State<RefreshState>,
    position: () -> Float
) {
    val indicatorHeight = with(LocalDensity.current) {
        SwipeRefreshDefaults.indicatorSize.toPx()
    }
    // While refreshing, offsetY loops from 0 to 30 every 200 ms instead of following the drag;
    // otherwise it is the current swipe offset in pixels.
    val offsetY = if (refreshing) {
        val loadingAnimate by rememberInfiniteTransition(label = "SwipeRefresh")
            .animateFloat(
                initialValue = 0F, targetValue = 30F,
                animationSpec = infiniteRepeatable(
                    tween(200, easing = LinearEasing), RepeatMode.Restart
                ), label = "loadingAnimate"
            )
        loadingAnimate
    } else position()
    // Rotation stays within 0..29 for non-negative offsets: a drag offset of 75.5 gives 75.5 % 30
    // = 15.5, truncated to 15.
    HeaderLayout(
        expanded = refreshing,
        rotation = (offsetY % 30).toInt(),
        dragState = dragState,
        offset = indicatorHeight,
        position = position
    )
}

/**
 * The trigger distance defaults to the indicator size, and the refreshing offset defaults to
 * SwipeRefreshDefaults.refreshTriggerDistance.
 */
@Composable
fun rememberSwipeRefreshState(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    refreshTriggerDistance: Dp = SwipeRefreshDefaults.indicatorSize,
    refreshingOffset: Dp = SwipeRefreshDefaults.refreshTriggerDistance
): StateSwipeRefreshState {
    // A zero or negative trigger distance throws IllegalArgumentException during composition.
    require(refreshTriggerDistance > 0.dp) { "The refresh trigger must be greater than zero!" }
    val scope = rememberCoroutineScope()
    // The state holds this State rather than the lambda, so it always invokes the latest onRefresh
    // without being recreated.
    val updatedListener = rememberUpdatedState(onRefresh)
    val density = LocalDensity.current
    val thresholdPx: Float
    val refreshingOffsetPx: Float
    with(density) {
        thresholdPx = refreshTriggerDistance.toPx()
        refreshingOffsetPx = refreshingOffset.toPx()
    }
    // Keyed only on scope, so the instance survives recompositions and these constructor values
    // are only the initial ones.
    val state = remember(scope) {
        StateSwipeRefreshState(
            scope,
            updatedListener,
            refreshingOffsetPx,
            thresholdPx
        )
    }
    // Runs after every successful composition and copies the current refreshing flag and pixel
    // distances into the long-lived state, so changes in arguments or density reach it without
    // rebuilding it.
    SideEffect {
        state.isRefreshing = refreshing
        state.refreshTriggerDistance = thresholdPx
        state.refreshingOffset = refreshingOffsetPx
    }
    return state
}
