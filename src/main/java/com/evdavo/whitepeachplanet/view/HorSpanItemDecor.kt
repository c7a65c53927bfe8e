/*
 * Adds a left gap of span, passed through dpToPx and truncated to Int, before every item of a
 * RecyclerView except the one at layout position 0.
 */
package com.evdavo.whitepeachplanet.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.`fun`.dpToPx

class HorSpanItemDecor(private val span: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val position = params.viewLayoutPosition

        // Position 0 gets no gap, so spacing appears only between items, not before the first.
        if (position != 0) {
            outRect.left =
                dpToPx(span.toFloat(), MyApplication.instance).toInt()
        } else {
            outRect.left = 0
        }
    }
}
