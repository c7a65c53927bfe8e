/*
 * Turns a per-item span function into the index-based span callback of a lazy grid by looking each
 * index up in items.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class RecommendGroupItemSpan(
    private val spanOf: (LazyGridItemSpanScope, Any) -> GridItemSpan,
    private val items: List<Any>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Throws if index falls outside items.
     */
    fun itemSpan(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = spanOf(scope, items[index])

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        itemSpan(scope, index)
}
