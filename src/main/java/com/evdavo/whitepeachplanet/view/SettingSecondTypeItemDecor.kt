package com.evdavo.whitepeachplanet.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.`fun`.dpToPx

/**
 * Spacing under the last row of the last service group, so it clears the settings page's bottom
 * button.
 */
class SettingSecondTypeItemDecor : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        outRect.bottom = if (position == state.itemCount - 1) dpToPx(80f, MyApplication.instance).toInt() else 0
    }
}
