package com.evdavo.whitepeachplanet.ui.widget.decor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsF

class DocumentDecor(val allCount: Int) : RecyclerView.ItemDecoration() {
    var dividerHeight = 0
    var dividerInset = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Zero means unset, so the sizes are resolved from dp on the first layout pass, when a
        // context is available: a 1dp height and a 20dp inset.
        if (dividerHeight == 0) {
            dividerHeight = 1.0f.dpToPixelsF(parent.context).toInt()
        }
        if (dividerInset == 0) {
            dividerInset = 20.0f.dpToPixelsF(parent.context).toInt()
        }
        // The item at position allCount - 1 gets no bottom gap, so no space is reserved after the
        // last item.
        if (parent.getChildLayoutPosition(view) != allCount - 1) {
            // 仅对不是最后一项的 item 设置底部 offset
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val paint = Paint().apply {
            color =
                ContextCompat.getColor(parent.context, R.color.Z)
            isAntiAlias = true
        }

        parent.children.forEachIndexed { index, child ->
            if (index != allCount - 1) {
                // This fills the gap reserved in getItemOffsets below each child, shortened by
                // dividerInset on both sides.
                val dividerRect = Rect(
                    child.left + dividerInset,
                    child.bottom,
                    child.right - dividerInset,
                    child.bottom + dividerHeight
                )
                c.drawRect(dividerRect, paint)
            }
        }
    }
}
