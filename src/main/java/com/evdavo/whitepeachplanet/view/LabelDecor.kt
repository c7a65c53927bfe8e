/*
 * Adds a 10 dp gap, truncated to whole pixels, to the right of every item in a RecyclerView,
 * including the last one.
 */
package com.evdavo.whitepeachplanet.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.`fun`.dpToPx

class LabelDecor : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.right = 10F.dpToPx(parent.context).toInt()
    }
}
