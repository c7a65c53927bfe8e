/*
 * Adds 6dp gaps between RecyclerView items and treats every fifth position as the start of a row.
 */
package com.evdavo.whitepeachplanet.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.`fun`.dpToPx

class OrderSettingItemDecor : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewLayoutPosition
        // Example: position 7 gets a 6dp left and top gap, position 5 gets only the top gap, and
        // positions 0–4 get no top gap.
        if (position % 5 == 0) {
            outRect.left = 0
        } else {
            outRect.left = dpToPx(6f, MyApplication.instance).toInt()
        }
        if (position >= 5) {
            outRect.top = dpToPx(6f, MyApplication.instance).toInt()
        } else {
            outRect.top = 0
        }
    }
}
