/*
 * Adds an 8 dp gap, truncated to whole pixels, below every item of a RecyclerView, including the
 * last one.
 */
package com.evdavo.whitepeachplanet.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.`fun`.dpToPx

class LongTextDecor : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = 8F.dpToPx(parent.context).toInt()
    }
}
