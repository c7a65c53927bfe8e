/*
 * Draws a solid colored bar of fixed dp width and height below each visible child except the last,
 * aligned to the list's left or right padding. getItemOffsets reserves the bar's height under
 * every item, the last one included. onDraw runs before the children are drawn and paints the bars
 * into those gaps. Both sizes are converted from dp to pixels once, at construction.
 */
package com.evdavo.whitepeachplanet.view

import com.evdavo.whitepeachplanet.`fun`.dpToPx
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    context: Context,
    private val dividerHeightDp: Float, // 分割线高度（单位：dp）
    private val dividerWidthDp: Float, // 分割线宽度（单位：dp）
    colorHex: String,      // 十六进制颜色字符串（如 "#FF0000"）
    private val alignRight: Boolean // 是否右对齐（true=右侧，false=左侧）
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        // Color.parseColor throws IllegalArgumentException if the string cannot be parsed, so
        // construction fails on a bad color.
        color = Color.parseColor(colorHex) // 解析颜色
        style = Paint.Style.FILL           // 填充样式（实心矩形）
    }

    private val dividerHeightPx: Float
    private val dividerWidthPx: Float

    init {
        dividerHeightPx = dpToPx(dividerHeightDp, context) // 转换高度为像素
        dividerWidthPx = dpToPx(dividerWidthDp, context)   // 转换宽度为像素
    }

    /**
     * 定义每个子项的偏移量（预留分割线空间）
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 底部预留高度，用于绘制分割线（顶部、左、右不预留空间）
        outRect.set(0, 0, 0, dividerHeightPx.toInt())
    }

    /**
     * 在子项之间绘制分割线
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        val parentWidth = parent.width

        // 遍历所有子项（排除最后一个，因为最后一个下方可能是列表底部）
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // 分割线 Y 坐标：底部 + 底部外边距
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeightPx // 底部边界

            // 分割线 X 坐标（左或右）
            val left = if (alignRight) {
                // For example, parent width 1080, right padding 32 and bar width 100 give left 948
                // and right 1048.
                parentWidth - parent.paddingRight - dividerWidthPx // 右侧：距离右内边距 + 宽度
            } else {
                parent.paddingLeft.toFloat() // 左侧：距离左内边距
            }
            val right = left + dividerWidthPx // 右边界

            // 绘制矩形分割线
            c.drawRect(left, top.toFloat(), right, bottom, paint)
        }
    }
}
