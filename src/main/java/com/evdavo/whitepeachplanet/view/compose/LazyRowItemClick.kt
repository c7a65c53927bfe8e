/*
 * Click handler that reports the tapped index to the caller's callback, then scrolls the list so
 * that index becomes the first visible item.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LazyRowItemClick(
    private val itemClick: (Int) -> Unit,
    private val index: Int,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        itemClick(index)
        // Scrolling suspends, so it runs in a coroutine on the given scope after the callback has
        // returned.
        scope.launch {
            listState.scrollToItem(index)
        }
    }
}
