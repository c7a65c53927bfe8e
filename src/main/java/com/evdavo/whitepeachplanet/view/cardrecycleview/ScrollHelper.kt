/*
 * Centres a card by pixels when its view is laid out, and otherwise falls back to the
 * RecyclerView's own position scroll; smoothScrollToTargetView turns a child view into its adapter
 * position and reuses that path.
 */
package com.evdavo.whitepeachplanet.view.cardrecycleview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object ScrollHelper {

    /** Scrolls until the card at position stands at the centre. */
    @JvmStatic
    fun smoothScrollToPosition(recyclerView: RecyclerView?, viewPagerLayoutManager: ViewPagerLayoutManager?, position: Int) {
        if (recyclerView == null || viewPagerLayoutManager == null) return
        val offset = viewPagerLayoutManager.getOffsetToPosition(position)
        // getOffsetToPosition returns 0 for a card with no view, so such a card takes the fallback
        // instead of a zero scroll.
        if (viewPagerLayoutManager.findViewByPosition(position) != null) {
            if (viewPagerLayoutManager.orientation == RecyclerView.HORIZONTAL) recyclerView.smoothScrollBy(offset, 0)
            else recyclerView.smoothScrollBy(0, offset)
        } else {
            recyclerView.smoothScrollToPosition(position)
        }
    }

    /** Scrolls until the given card view stands at the centre. */
    @JvmStatic
    fun smoothScrollToTargetView(recyclerView: RecyclerView?, targetView: View) {
        // A missing recycler view or another layout manager type ends the call silently.
        val layoutManager = recyclerView?.layoutManager as? ViewPagerLayoutManager ?: return
        val position = recyclerView.getChildAdapterPosition(targetView)
        if (position != RecyclerView.NO_POSITION) smoothScrollToPosition(recyclerView, layoutManager, position)
    }
}
