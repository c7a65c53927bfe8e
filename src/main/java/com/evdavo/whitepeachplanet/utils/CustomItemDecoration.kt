/*
 * Adds spacing around RecyclerView items: a top gap only for adapter position 0, a bottom gap only
 * for the last position, and the left and right gaps on every item.
 */
package com.evdavo.whitepeachplanet.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomItemDecoration(
    private val topSpacing: Int,
    private val bottomSpacing: Int,
    private val leftSpacing: Int,
    private val rightSpacing: Int
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With a single item, position 0 is also the last position and gets both gaps. A view
        // reporting NO_POSITION (-1) matches neither edge.
        val position = parent.getChildAdapterPosition(view)
        //第一個
        if (position == 0) {
            outRect.top = topSpacing
        }
        val adapter = parent.adapter!!
        if (position == adapter.itemCount - 1) {
            outRect.bottom = bottomSpacing
        }
        outRect.left = leftSpacing
        outRect.right = rightSpacing
    }
}
