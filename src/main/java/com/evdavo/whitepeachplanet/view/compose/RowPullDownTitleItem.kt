/*
 * Renders a grid cell by passing the label at the given index to ItemCard; the item scope goes
 * unused.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

private class RowPullDownTitleItem(
    private val labels: List<String>,
) {
    @Composable
    fun renderItem(scope: LazyGridItemScope, index: Int) {
        val value = labels[index]
        ItemCard(value)
    }
}
