/*
 * Adapts an item-aware span lambda to the (scope, index) form a lazy grid calls. It looks up
 * items[index] and invokes content with the scope as receiver.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class ItemsIndexedSpanGetter<T>(
    private val content: LazyGridItemSpanScope.(index: Int, item: T) -> GridItemSpan,
    private val items: List<T>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(span: LazyGridItemSpanScope, index: Int) =
        content(span, index, items[index])
}
