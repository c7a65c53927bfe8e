package com.evdavo.whitepeachplanet.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 网格项的间距装饰类
 *
 * 不同于常规间距 ItemDecoration，本类通过计算每个 span 的精确偏移量，
 * 实现等宽等距的网格布局。
 *
 * 核心算法：
 * - 根据 span 列位置动态计算每个 item 的 left/right 偏移
 * - 第一行应用 [edgeSpacing] 作为顶部间距，所有行应用底部间距
 * - 左右间距按 `spacing * (column+1) / spanCount` 均分到各列
 *
 * @param spanCount 网格列数
 * @param spacing 单个 span 的水平间距（px）
 * @param edgeSpacing 顶部/底部边缘间距（px）
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        // 根据列位置计算左右精确偏移
        outRect.left = spacing - column * spacing / spanCount
        // Example with spanCount 3 and spacing 30. Column 0 gets left 30, right 10. Column 1 gets
        // 20 and 20. Column 2 gets 10 and 30. Every column totals 40, and each inner gap sums to
        // 30.
        outRect.right = (column + 1) * spacing / spanCount

        // Only the first row gets a top offset.
        if (position < spanCount) {
            outRect.top = edgeSpacing
        }

        // Every row gets a bottom offset, so the gap between rows equals edgeSpacing.
        outRect.bottom = edgeSpacing
    }
}
