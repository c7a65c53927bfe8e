package com.evdavo.whitepeachplanet.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.util.DensityUtil
import evdavo.taobaibai.net.utils.Utils

class SplitItemHorizontalDecoration(val space: Int = 10) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val onePosition = parent.getChildAdapterPosition(view)
        // Converts the dp space to pixels on every call.
        val s = DensityUtil.dip2px(Utils.getContext(), space.toFloat())
        val count = parent.adapter?.itemCount ?: 0
        val index = onePosition % count
        // 如果想让1:1:1，请按照下面计算
        outRect.left = s * index / count
        outRect.right = s - s * (index + 1) / count
    }
}
