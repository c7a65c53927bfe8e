/*
 * Draws one lazy-grid cell by looking up the item at the index. The cell is marked selected when
 * selectedItems contains it. It renders as a FilterTag whose click runs a
 * HorizontalCellSelectAction over that same list.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.evdavo.whitepeachplanet.model.entity.recommend.IRecommendListener

internal class ItemsIndexedItemRenderer<T> (
    private val items: List<T>,
    private val selectedItems: SnapshotStateList<IRecommendListener>,
    private val drawStateView: ConRecommendDialogToolView,
    private val onSelect: (IRecommendListener) -> Unit
) where T : IRecommendListener{

    @Composable
    fun renderItem(span: LazyGridItemScope, index: Int) {
        val data = items[index]
        // Reading the snapshot list during composition makes the cell recompose when the selection
        // changes.
        val selected = selectedItems.contains(data)
        drawStateView.FilterTag(
            s = data.title,
            z = selected,
            click = HorizontalCellSelectAction(data, selectedItems, onSelect)
        )
    }
}
