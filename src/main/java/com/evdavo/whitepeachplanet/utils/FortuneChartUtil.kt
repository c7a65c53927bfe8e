/*
 * Converts weekly fortune data into MPAndroidChart Entry lists keyed by LineTypeEnum, and builds
 * the Paint objects for chart fill, line strokes and shadow. Every Entry has its index in the line
 * as x, the value as y, and its LineTypeEnum as data, so a single point tells a renderer which
 * line it belongs to, for example to pick its color with createLinePaint. createSampleChartData
 * returns fixed data for five lines in the same shape as toChartEntries output. The object keeps
 * no state.
 */
package com.evdavo.whitepeachplanet.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.entity.LineTypeEnum
import com.evdavo.whitepeachplanet.model.entity.WeekFortunePageData
import com.github.mikephil.charting.data.Entry

object FortuneChartUtil {

    /**
     * 根据给定的线型类型和数据，生成相应的图表数据点。
     *
     * @param map 线型类型与数据的映射表。
     * @return 包含图表数据点的映射表。
     */
    fun toChartEntries(map: HashMap<LineTypeEnum, WeekFortunePageData>?): HashMap<LineTypeEnum, ArrayList<Entry>> {
        // A null input gives an empty map rather than null.
        val chartMap: HashMap<LineTypeEnum, ArrayList<Entry>> = HashMap()
        if (map != null) {
            for (key in map.entries) {
                val chartEntryT = ArrayList<Entry>()
                // An entry whose lines are empty still gets a key with an empty list.
                for (index in key.value.lines.indices) {
                    // Example: lines [108, 115] become the points (0, 108) and (1, 115).
                    val chartEntry = Entry(index.toFloat(), key.value.lines[index].toFloat())
                    // Tagging each point with its line type lets drawing code recover the type
                    // from that point alone.
                    chartEntry.data = key.key
                    chartEntryT.add(chartEntry)
                }
                // HashMap iteration order does not matter because the result is keyed by the same
                // type.
                chartMap[key.key] = chartEntryT
            }
        }
        return chartMap
    }

    /**
     * 创建用于填充的 Paint 对象。
     *
     * @param context Context 对象。
     * @return 创建好的 Paint 对象。
     */
    fun createFillPaint(context: Context): Paint {
        return Paint().apply {
            color = ContextCompat.getColor(context, R.color.chart_fill)
            style = Paint.Style.FILL
            strokeWidth = 2f
            // Anti-aliasing smooths the edges of the filled area.
            isAntiAlias = true
        }
    }

    /**
     * 创建用于绘制线条的 Paint 对象。
     *
     * @param context          Context 对象。
     * @param lineTypeEnum 线条类型。
     * @return 创建好的 Paint 对象，根据线条类型设置了不同的颜色。
     */
    fun createLinePaint(context: Context, lineTypeEnum: LineTypeEnum?): Paint {
        // A null type falls back to the WEALTH color; colorRes supplies the color resource for
        // each type.
        val lte = lineTypeEnum ?: LineTypeEnum.WEALTH
        return Paint().apply {
            color = ContextCompat.getColor(context, lte.colorRes())
            style = Paint.Style.STROKE
            // A stroke width of 4 gives lines twice the width used by the fill and shadow paints.
            strokeWidth = 4f
        }
    }

    /**
     * 创建用于绘制阴影效果的 Paint 对象。
     *
     * @param context Context 对象。
     * @return 创建好的 Paint 对象。
     */
    fun createShadowPaint(context: Context): Paint {
        return Paint().apply {
            color = ContextCompat.getColor(context, R.color.chart_shadow_fill)
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 2f
            // A blur radius of 10 with no x or y offset spreads the gray shadow evenly on all
            // sides of the shape.
            setShadowLayer(10f, 0f, 0f, Color.GRAY)
            strokeJoin = Paint.Join.ROUND
        }
    }


    /**
     * 创建示例图表数据。
     *
     * @return HashMap 包含不同线条类型的数据点列表。
     */
    fun createSampleChartData(): HashMap<LineTypeEnum, ArrayList<Entry>> {
        val chartData = HashMap<LineTypeEnum, ArrayList<Entry>>()
        // Each line has seven values, one for each x index from 0 to 6.
        val orangeLineOrigin = arrayListOf(108, 115, 105, 115, 90, 80, 120)
        val yellowLineOrigin = arrayListOf(50, 40, 35, 45, 25, 32, 62)
        val greenLineOrigin = arrayListOf(82, 78, 70, 80, 75, 88, 90)
        val blueLineOrigin = arrayListOf(90, 70, 68, 74, 68, 85, 110)
        val purpleLineOrigin = arrayListOf(90, 70, 62, 65, 50, 60, 70)

        val res = arrayListOf<Int>()
        res.add(49)

        // Each block follows the same rule as toChartEntries, so sample and real data draw alike.
        val orangeLineData = ArrayList<Entry>().apply {
            for (i in orangeLineOrigin.indices) {
                val entry = Entry(i.toFloat(), orangeLineOrigin[i].toFloat()).apply {
                    data = LineTypeEnum.WEALTH
                }
                add(entry)
            }
        }

        val greenLineData = ArrayList<Entry>().apply {
            for (i in greenLineOrigin.indices) {
                val entry = Entry(i.toFloat(), greenLineOrigin[i].toFloat()).apply {
                    data = LineTypeEnum.BUSINESS
                }
                add(entry)
            }
        }

        val blueLineData = ArrayList<Entry>().apply {
            for (i in blueLineOrigin.indices) {
                val entry = Entry(i.toFloat(), blueLineOrigin[i].toFloat()).apply {
                    data = LineTypeEnum.FEELINGS
                }
                add(entry)
            }
        }

        val purpleLineData = ArrayList<Entry>().apply {
            for (i in purpleLineOrigin.indices) {
                val entry = Entry(i.toFloat(), purpleLineOrigin[i].toFloat()).apply {
                    data = LineTypeEnum.HEALTH
                }
                add(entry)
            }
        }

        val yellowLineData = ArrayList<Entry>().apply {
            for (i in yellowLineOrigin.indices) {
                val entry = Entry(i.toFloat(), yellowLineOrigin[i].toFloat()).apply {
                    data = LineTypeEnum.EMOTIONS
                }
                add(entry)
            }
        }

        // The color names in the variables pair with keys as follows: orange is WEALTH, green
        // BUSINESS, blue FEELINGS, purple HEALTH and yellow EMOTIONS.
        chartData[LineTypeEnum.WEALTH] = orangeLineData
        chartData[LineTypeEnum.BUSINESS] = greenLineData
        chartData[LineTypeEnum.FEELINGS] = blueLineData
        chartData[LineTypeEnum.HEALTH] = purpleLineData
        chartData[LineTypeEnum.EMOTIONS] = yellowLineData

        return chartData
    }


}
