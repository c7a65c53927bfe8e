/*
 * Wraps a lazy grid or lazy column in a pull-to-refresh container that also asks for the next page
 * when the last item is composed. SwipeGridRefresh and SwipeListRefresh hand their scroll state to
 * the shared RefreshLoadingState, then pass a layout lambda to SwipeRefresh. SwipeRefresh picks
 * between a spinner, the empty content or the refreshable layout. Pull gestures reach
 * SwipeRefreshState through the swipeRefresh modifier's nested-scroll connection, whose pull and
 * release callbacks drive the header's drag state. A refresh calls showLoadingMore at once and
 * onRefresh after a delay.
 */
package evdavo.taobaibai.base.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.unit.dp
import com.evdavo.whitepeachplanet.utils.LogUtils
import evdavo.taobaibai.base.compose.PlanetTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Grid variant: items are addressed by position only, so keyFactory and contentTypeFactory receive
 * just the index, and itemContent gets the element looked up from that index.
 */
@Composable
fun <T> SwipeGridRefresh(
    items: List<T>,
    columns: GridCells,
    loadingState: RefreshLoadingState,
    onRefresh: () -> Unit,
    onLoad: () -> Unit,
    modifier: Modifier = Modifier,
    gridState: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    backgroundColor: Color = Color.White,
    keyFactory: ((Int) -> Any)? = null,
    enabled: Boolean = true,
    contentTypeFactory: (Int) -> Any? = { null },
    emptyContent: @Composable () -> Unit = {
        EmptyContent(onClick = { onRefresh() })
    },
    itemContent: @Composable LazyGridItemScope.(Int, T) -> Unit
) {
    // Runs on every composition, so loadingState is always given the same gridState that scrolls
    // the LazyVerticalGrid below.
    loadingState.setScrollableState(gridState)

    SwipeRefresh(
        list = items,
        loadingState = loadingState,
        onRefresh = onRefresh,
        modifier = modifier,
        enabled = enabled,
        backgroundColor = backgroundColor,
        emptyContent = emptyContent,
        layoutContent = { list ->
            LazyVerticalGrid(
                columns = columns,
                modifier = Modifier.fillMaxSize(),
                state = gridState,
                contentPadding = contentPadding,
                verticalArrangement = verticalArrangement,
                horizontalArrangement = horizontalArrangement,
                content = {
                    items(list.size, key = keyFactory, contentType = contentTypeFactory) { index ->
                        itemContent(index, list[index])

                        // The last item triggers loading of the next page
                        if (loadingState.isIndicatorVisible() && list.size - 1 - index == 0 && !loadingState.isPendingRefresh()) {
                            LogUtils.logInfo("loading123", "index ${list.size},size ${list.size},  loading ${loadingState.isLoadingMore()}, finish ${loadingState.isPendingRefresh()}")
                            // Keyed on list.size, the effect starts once per list length. With 20
                            // items, index 19 gives 20 - 1 - 19 = 0 and launches it. Recomposing
                            // that cell keeps the running effect, and a new one starts only after
                            // the list grows, say to 40, and its new last cell composes.
                            // hideIndicator is called before onLoad inside the same effect.
                            LaunchedEffect(list.size) {
                                loadingState.hideIndicator()
                                onLoad()
                            }
                        }
                    }
                    if (loadingState.isContentVisible()) {
                        // The footer takes whatever span is left on the current row, which is the
                        // full width when the row above is full, so it is never split across rows.
                        item(span = {
                            GridItemSpan(maxCurrentLineSpan)
                        }) {
                            // Both footer flags are read straight from loadingState: showMessage
                            // mirrors isPendingRefresh() and isLoadFinished mirrors
                            // isIndicatorVisible().
                            MoreIndicator(
                                showMessage = loadingState.isPendingRefresh(),
                                isLoadFinished = loadingState.isIndicatorVisible()
                            )
                        }
                    }
                }
            )
        }
    )
}

/**
 * List variant: list may be null, and SwipeRefresh treats that like an empty list. text is passed
 * on to the footer's MoreIndicator, and keyFactory and contentTypeFactory receive both the index
 * and the item.
 */
@Composable
fun <T> SwipeListRefresh(
    list: List<T>?,
    loadingState: RefreshLoadingState,
    onRefresh: () -> Unit,
    text: String = "没有更多了！",
    onLoad: () -> Unit,
    modifier: Modifier = Modifier,
    reverseLayout: Boolean = false,
    backgroundColor: Color = Color(0xFFFFFFFF),
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    keyFactory: ((Int, T) -> Any)? = null,
    enabled: Boolean = true,
    contentTypeFactory: (Int, T) -> Any? = { _, _ -> null },
    emptyContent: @Composable () -> Unit = {
        EmptyContent(onClick = { onRefresh() })
    },
    itemContent: @Composable LazyItemScope.(Int, T) -> Unit
) {
    // Hands listState to loadingState on every composition; the same state drives the LazyColumn.
    loadingState.setScrollableState(listState)
    SwipeRefresh(
        list = list,
        loadingState = loadingState,
        onRefresh = onRefresh,
        modifier = modifier,
        enabled = enabled,
        backgroundColor = backgroundColor,
        emptyContent = emptyContent,
        layoutContent = { list ->
            LazyColumn(
                state = listState,
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                verticalArrangement = verticalArrangement,
                content = {
                    itemsIndexed(
                        items = list,
                        key = keyFactory,
                        contentType = contentTypeFactory
                    ) { index, item ->
                        itemContent(index, item)

                        // The last item triggers loading of the next page
                        if (loadingState.isIndicatorVisible() && list.size - 1 - index == 0 && !loadingState.isPendingRefresh() && loadingState.isContentVisible()) {
                            LogUtils.logDebug("loading", "index ${list.size},size ${list.size},  loading ${loadingState.isLoadingMore()}, finish ${loadingState.isPendingRefresh()}")
                            // Unlike the grid, paging here also requires isContentVisible(), the
                            // same check that adds the footer. The effect is keyed on list.size,
                            // so it launches once per length, for example once at 10 items and
                            // again only after the list grows to 20.
                            LaunchedEffect(list.size) {
                                loadingState.hideIndicator()
                                onLoad()
                            }
                        }
                    }

                    if (loadingState.isContentVisible()) {
                        // Because the footer is the last entry in the content, reverseLayout
                        // places it at the top of the column instead of the bottom.
                        item {
                            MoreIndicator(
                                showMessage = loadingState.isPendingRefresh(),
                                isLoadFinished = loadingState.isIndicatorVisible(),
                                message = text
                            )
                        }
                    }
                }
            )
        }
    )
}

/**
 * Chooses what to show from the list and loadingState. A null or empty list shows a centered
 * spinner until isPendingRefresh() is true, then emptyContent. Any other list shows the
 * pull-to-refresh container around layoutContent, which is called with the list already known to
 * be non-null and non-empty.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun <T> SwipeRefresh(
    list: List<T>?,
    loadingState: RefreshLoadingState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = Color(0xFFFFFFFF),
    emptyContent: @Composable () -> Unit = {
        EmptyContent(onClick = { onRefresh() })
    },
    layoutContent: @Composable (List<T>) -> Unit,
) {
    if (list.isNullOrEmpty()) {
        if (!loadingState.isPendingRefresh()) {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center),
                    color = PlanetTheme.colors.progressColor
                )
            }
        } else {
            emptyContent()
        }
    } else {
        // The scope survives recomposition, so the delayed onRefresh launched below is cancelled
        // only when this branch leaves composition.
        val scope: CoroutineScope = rememberCoroutineScope()
        // Remembered across recompositions and starting as PULL_DOWN; the two listeners below are
        // its only writers, and SwipeRefreshHeader reads it.
        val dragState: MutableState<RefreshState> = remember {
            mutableStateOf(RefreshState.PULL_DOWN)
        }
        // The refresh callback calls showLoadingMore immediately, then waits 1000 ms before
        // calling onRefresh. The first argument is read from loadingState afresh on each
        // composition.
        val state = rememberSwipeRefreshState(
            loadingState.isLoadingMore(),
            {
                loadingState.showLoadingMore()
                scope.launch {
                    delay(1000)
                    onRefresh()
                }
            }
        )
        state.setOnPullListener {
            // onPull reports a boolean: true maps to PULL_DOWN and false to PULL_UP.
            dragState.value = if (it) RefreshState.PULL_DOWN else RefreshState.PULL_UP
        }
        state.setOnReleaseListener {
            // On release, true maps to RELEASE and false back to PULL_DOWN.
            dragState.value = if (it) RefreshState.RELEASE else RefreshState.PULL_DOWN
        }
        // pointerInteropFilter consumes a motion event whenever its lambda returns true, so while
        // isLoadingMore() is true the list or grid inside receives no touches. Color(0) is fully
        // transparent.
        Box(
            modifier = modifier
                .swipeRefresh(state, enabled)
                .clipToBounds()
                .pointerInteropFilter {
                    // Swallow touches while a refresh is running
                    loadingState.isLoadingMore()
                }
                .background(Color(0))
                .graphicsLayer {
                    // indicatorOffset is read inside graphicsLayer, so the pull distance is
                    // applied as a layer translation that moves the header and the content
                    // together without recomposing.
                    translationY = state.indicatorOffset
                },
            contentAlignment = Alignment.TopCenter
        ) {
            // The offset is passed as a lambda, so the header reads it when it needs it rather
            // than when this composition runs.
            SwipeRefreshHeader(loadingState.isLoadingMore(), dragState) {
                state.indicatorOffset
            }
            Box(
                modifier = Modifier
                    .background(backgroundColor)
                    .fillMaxSize()
            ) {
                layoutContent(list)
            }
        }
    }
}

/**
 * Attaches pull-to-refresh by installing a nested-scroll connection that forwards pulls to
 * state.onPull and releases to state.onRelease, and passes enabled on to it. The inspectable
 * wrapper only records these values for the layout inspector when debug inspector info is turned
 * on.
 */
fun Modifier.swipeRefresh(
    state: SwipeRefreshState,
    enabled: Boolean = true
): Modifier = inspectable(
    inspectorInfo = debugInspectorInfo {
        name = "swipeRefresh"
        properties["state"] = state
        properties["enabled"] = enabled
        properties["onPull"] = state::onPull
        properties["onRelease"] = state::onRelease
    }
) {
    Modifier.nestedScroll(
        SwipeRefreshNestedScrollConnection(
            state::onPull,
            state::onRelease,
            enabled
        )
    )
}
