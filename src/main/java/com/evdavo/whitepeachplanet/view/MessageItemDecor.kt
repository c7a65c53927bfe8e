/*
 * Spaces RecyclerView items with a 12dp gap above every item and a 30dp gap below only the last
 * one. Both gaps are converted to pixels through the application instance on each call.
 */
package com.evdavo.whitepeachplanet.view

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.`fun`.dpToPx

@StabilityInferred(parameters = 1)
class MessageItemDecor : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewLayoutPosition
        val itemCount = state.itemCount
        outRect.top = dpToPx(12f, MyApplication.instance).toInt()

        // Example: with 5 items, position 4 gets the 30dp bottom gap and positions 0 to 3 get 0.
        if (position == itemCount - 1) {
            outRect.bottom = dpToPx(30f, MyApplication.instance).toInt()
        } else {
            outRect.bottom = 0
        }
    }
}
