/*
 * Insets grid items by horSpan between columns and verSpan between rows, leaving the first column
 * and first row flush, with itemInLine items per row.
 */
package com.evdavo.whitepeachplanet.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorAndVerItemDecor(
    private val itemInLine: Int,
    private val horSpan: Int, //列间距
    private val verSpan: Int //行间距
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        // With itemInLine 3, position 4 sits in column 1 (4 % 3) of the second row, so it gets
        // both spans; an itemInLine of 0 would throw in the modulo below.
        val position = params.viewLayoutPosition

        //设置左边距
        if (position % itemInLine == 0) {  //是每一行的第一个
            outRect.left = 0
        } else {
            //其他
            outRect.left = horSpan
        }

        //设置顶部边距
        if (position < itemInLine) {
            outRect.top = 0
        } else {
            outRect.top = verSpan
        }
    }
}
