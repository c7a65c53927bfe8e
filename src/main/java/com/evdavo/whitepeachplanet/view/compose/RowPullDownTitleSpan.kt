/*
 * Adapts a per-item span lambda, written as an extension on LazyGridItemSpanScope, to a function
 * taking the scope and an index.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class RowPullDownTitleSpan(
    private val span: LazyGridItemSpanScope.(String) -> GridItemSpan,
    private val items: List<String>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // Calling span on scope gives the lambda access to scope members such as maxLineSpan while
        // it sizes items[index].
        return scope.span(items[index])
    }
}
