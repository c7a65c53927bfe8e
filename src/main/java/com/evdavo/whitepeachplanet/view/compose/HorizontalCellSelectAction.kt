/*
 * Click handler for a filter tag that keeps the "不限" entry exclusive. Tapping it clears the
 * selection list. Tapping any other entry removes the first element when a "不限" entry is present.
 * In both cases onSelect then receives the tapped item.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.evdavo.whitepeachplanet.model.entity.recommend.IRecommendListener

class HorizontalCellSelectAction(
    val listener: IRecommendListener,
    private val list: SnapshotStateList<IRecommendListener>,
    private val onSelect: (IRecommendListener) -> Unit
) : () -> Unit {

    override fun invoke() {
        if (listener.title != "不限") {
            val isLimit = list.any {
                it.title == "不限"
            }
            if (isLimit) {
                list.removeAt(0)
            }
        } else {
            list.clear()
        }
        onSelect(listener)
    }
}
