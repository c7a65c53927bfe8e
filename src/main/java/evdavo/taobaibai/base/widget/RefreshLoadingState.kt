/*
 * Holds the flags a refreshable, load-more list reads. Each flag is Compose snapshot state, so
 * composables reading them recompose when the methods change them. The list registers its scroll
 * state through setScrollableState so that scrollByViewport can move it.
 */
package evdavo.taobaibai.base.widget

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class RefreshLoadingState {

    var contentVisible: Boolean by mutableStateOf(true)

    var pendingRefresh: Boolean by mutableStateOf(false)

    var indicatorVisible: Boolean by mutableStateOf(true)

    var loadingMore: Boolean by mutableStateOf(false)

    private var scrollableState: ScrollableState? = null

    fun isContentVisible(): Boolean = contentVisible

    fun isPendingRefresh(): Boolean = pendingRefresh

    fun isIndicatorVisible(): Boolean = indicatorVisible

    fun isLoadingMore(): Boolean = loadingMore

    fun setScrollableState(scrollableState: ScrollableState) {
        this.scrollableState = scrollableState
    }

    /**
     * Scrolls back by the first visible item's offset so that item's top meets the viewport top:
     * an offset of 40 px gives scrollBy(-40f). It does nothing before setScrollableState, or for
     * other state types.
     */
    suspend fun scrollByViewport() {
        when (val s = scrollableState) {
            is LazyListState -> s.scrollBy(-s.firstVisibleItemScrollOffset.toFloat())
            is LazyGridState -> s.scrollBy(-s.firstVisibleItemScrollOffset.toFloat())
            else -> Unit
        }
    }

    fun showContent(show: Boolean = true) {
        contentVisible = show
    }

    /**
     * The argument is inverted: the default true leaves pendingRefresh false, and
     * startRefresh(false) sets it true.
     */
    fun startRefresh(delay: Boolean = true) {
        indicatorVisible = true
        pendingRefresh = delay.not()
    }

    fun hideIndicator() {
        indicatorVisible = false
    }

    /**
     * As finishLoadMore: a refresh that brought nothing leaves nothing more to load, so an empty
     * list shows its empty content instead of the spinner.
     */
    fun finishRefresh(hasMore: Boolean = true) = finishLoadMore(hasMore)

    fun showLoadingMore() {
        loadingMore = true
    }

    /**
     * finishRefresh passes its hasMore here, so hasMore = false sets pendingRefresh to true.
     */
    fun finishLoadMore(delay: Boolean = true) {
        loadingMore = false
        pendingRefresh = delay.not()
    }

}
