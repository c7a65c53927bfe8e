/*
 * Shows a chart marker with a highlighted entry's whole-number y value and a month.day label taken
 * from groupChartView.dateList at the entry's x index. getOffset gives a default that centers the
 * marker horizontally and places it gap pixels below the point. getOffsetForDrawingAtPoint starts
 * from that default and moves it so the marker stays inside the chart, flipping it above the point
 * when it would run past the bottom.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.evdavo.whitepeachplanet.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("ViewConstructor")
class CustomMarkView(
    context: Context,
    val gap: Float,
    val groupChartView: GroupChartView
) : MarkerView(context, R.layout.V1) {

    // 自定义UI 组件
    private val valueLabel: TextView = findViewById(R.id.Zp)
    private val dateLabel: TextView = findViewById(R.id.Gp)
    /**
     * Reused on every draw, so each call overwrites and returns this same point instead of
     * allocating a new one.
     */
    private val offset = MPPointF() // 偏移量（控制 Marker 位置）


    // 核心逻辑：动态调整标记位置
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val defaultOffset = getOffset()
        offset.x = defaultOffset.x
        offset.y = defaultOffset.y

        val chart = chartView
        val width = width.toFloat()
        val height = height.toFloat()

        // 1. 检测左右越界
        if (posX + offset.x < 0) {
            offset.x = -posX
        } else if (chart != null && posX + width + offset.x > chart.width) {
            // Pins the marker's right edge to the chart's edge: with chart width 1000, posX 950
            // and marker width 200, x becomes -150, so the marker spans 800 to 1000.
            offset.x = chart.width - posX - width
        }

        // 2. 检测上下越界
        if (posY + offset.y < 0) {
            offset.y = -posY
        } else if (chart != null && posY + height + offset.y > chart.height) {
            // Flips the marker so its bottom ends gap pixels above the point.
            offset.y = -(height + gap) // 标记显示在点的上方
        }

        return offset
    }

    // 刷新标记内容
    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // 更新标记内容
        valueLabel.text = "${e?.y?.toInt()}"
        // The entry's x is used as an index into dateList, and a null entry uses index 0. Each
        // date needs at least three "-"-separated parts, and the second and third are joined with
        // a dot, so "a-b-c" becomes "b.c".
        dateLabel.text = groupChartView.dateList[e?.x?.toInt() ?: 0].split("-").run {
            "${this[1]}.${this[2]}"
        }
        super.refreshContent(e, highlight)
    }

    // 定义标记的显示偏移
    override fun getOffset(): MPPointF {
        // 水平居中 + 垂直偏移（gap 像素）
        return MPPointF(-(width / 2).toFloat(), gap)
    }
}
