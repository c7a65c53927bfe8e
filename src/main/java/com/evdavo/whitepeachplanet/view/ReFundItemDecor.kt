/*
 * Spaces items laid out three per row: each item outside the first column gets a 3dp gap on its
 * left, and each item below the first row gets a 3dp gap above it.
 */
package com.evdavo.whitepeachplanet.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.`fun`.dpToPx

class ReFundItemDecor : RecyclerView.ItemDecoration() {
    companion object {
        private const val DEFAULT_OFFSET = 0
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewLayoutPosition

        // Positions 0, 3, 6 and so on start a row, so they get no left gap; position 4, for
        // example, gets 3dp.
        if (position % 3 == 0) {
            outRect.left = DEFAULT_OFFSET
        } else {
            val dpOffset = dpToPx(3.0f, parent.context).toInt()
            outRect.left = dpOffset
        }

        // Positions 0 to 2 form the first row and get no top gap.
        if (position > 2) {
            val dpOffset = dpToPx(3.0f, parent.context).toInt()
            outRect.top = dpOffset
        } else {
            outRect.top = DEFAULT_OFFSET
        }
    }
}
