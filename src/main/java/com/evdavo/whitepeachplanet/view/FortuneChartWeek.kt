/*
 * Builds a row of week boxes, one for each FortuneWeekEnum entry, marks the box whose date matches
 * today and tracks which box the user selected. Construction inflates the layout and fills the
 * container, so todayIndex is fixed before any other call. selectWeek recolors every box, shows
 * the selection marker on the matching one and reports the index and whether it was picked again
 * through clickListener. clearSelection returns all boxes to the plain state. alignToChart moves
 * each box horizontally under the matching point of a line-chart data set and records today's
 * pixel x in mTodayToX.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.FortuneChartWeekBinding
import com.evdavo.whitepeachplanet.entity.FortuneWeekEnum
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Transformer
import evdavo.taobaibai.net.utils.LogUtils

class FortuneChartWeek(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    val TAG = "jsc_chart"
    /**
     * -1 means no box is selected; otherwise it is an index into the week container's children.
     */
    private var selectedIndex = -1
    /**
     * Stays 0 when no entry's date equals today's formatted date.
     */
    var todayIndex = 0
    var mTodayToX = 0f
    private val binding: FortuneChartWeekBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.Q2, this, true)

    /**
     * Called at the end of every selectWeek with the selected index and the re-choice flag.
     */
    var clickListener: ((position: Int, reChoice: Boolean) -> Unit)? = null

    init {
        init()
        setupDefaults()
        selectedIndex = -1
    }

    /**
     * Returns true only when the matching box was already selected; picking index 2 twice in a row
     * gives false, then true.
     */
    fun selectWeek(weekLabel: FortuneWeekEnum): Boolean {
        var reChoice = false
        for (i in 0 until binding.llWeekContainer.childCount) {
            val weekBox = binding.llWeekContainer.getChildAt(i)
            val isSelected = weekBox.tag as FortuneWeekEnum == weekLabel

            if (isSelected) {
                // If no box matches, selectedIndex keeps its previous value and that value is
                // passed to clickListener.
                if (selectedIndex == i) {
                    reChoice = true
                }
                selectedIndex = i
            }

            // Selection outranks today: a selected today box takes the selected color, and an
            // unselected today box keeps its own color so it stays distinct.
            val colorRes = when {
                isSelected -> R.color.t1
                todayIndex == i -> R.color.B
                else -> R.color.c0
            }
            weekBox.findViewById<TextView>(R.id.m0).setTextColor(
                ContextCompat.getColor(
                    weekBox.context,
                    colorRes
                )
            )

            weekBox.findViewById<ImageView>(R.id.w5)
                .setVisibility(if (isSelected) View.VISIBLE else View.INVISIBLE)
        }
        clickListener?.invoke(selectedIndex, reChoice)
        return reChoice
    }

    fun alignToChart(dataSet: ILineDataSet, transformer: Transformer) {
        for (i in 0 until binding.llWeekContainer.childCount) {
            val weekBox = binding.llWeekContainer.getChildAt(i)
            // Box i is paired with data-set entry i, so the data set needs at least as many
            // entries as there are boxes.
            val entry = dataSet.getEntryForIndex(i)
            val pts = floatArrayOf(entry.x, entry.y)
            // Converts the entry's value coordinates to screen pixels in place; only the x result
            // is used.
            transformer.pointValuesToPixel(pts)
            // Shifts the box left by half its width so its center sits on the point; a point at
            // 300 px and a 60 px box give x = 270.
            weekBox.x = pts[0] - weekBox.width / 2
            if (i == todayIndex) {
                mTodayToX = pts[0]
            }
        }
    }

    private fun setupDefaults() {

    }

    private fun init() {
        buildWeekViews()
    }

    private fun buildWeekViews() {
        // LoginUtils' seconds timestamp is multiplied by 1000 to get milliseconds for Date, then
        // formatted with the enum's pattern so it can be compared with each entry's date string.
        val dateStr =
            evdavo.taobaibai.base.utils.DateUtils.formatDate(java.util.Date(LoginUtils.getTimeStampForSeconds() * 1000), FortuneWeekEnum.DATE_PATTERN)
        LogUtils.log("FortuneChartView.initWidget:" + dateStr + " ")
        FortuneWeekEnum.entries.forEachIndexed { index, weekEnum ->
            val weekView = LayoutInflater.from(context)
                .inflate(R.layout.R2, binding.llWeekContainer, false)
            // A click goes through selectWeek, which also fires clickListener.
            weekView.setDebouncedClick {
                selectWeek(FortuneWeekEnum.entries[index])
            }

            val tag = FortuneWeekEnum.entries[index]
            weekView.tag = tag
            // Exact string match; if several entries matched, the last one would set todayIndex.
            val isToday = dateStr == tag.date
            if (isToday) {
                todayIndex = index
            }
            weekView.findViewById<TextView>(R.id.lj).visibility =
                if (isToday) View.VISIBLE else View.INVISIBLE
            weekView.findViewById<ImageView>(R.id.w5)
                .setVisibility(View.INVISIBLE)
            weekView.findViewById<TextView>(R.id.m0).text = tag.date
            binding.llWeekContainer.addView(weekView)
        }
    }

    /**
     * Resets every box to the unselected color, today's box included, and hides all markers;
     * clickListener is not called.
     */
    fun clearSelection() {
        selectedIndex = -1
        for (i in 0 until binding.llWeekContainer.childCount) {
            val weekBox = binding.llWeekContainer.getChildAt(i)
            weekBox.findViewById<TextView>(R.id.m0)
                .setTextColor(ContextCompat.getColor(weekBox.context, R.color.c0))
            weekBox.findViewById<ImageView>(R.id.w5)
                .setVisibility(View.INVISIBLE)
        }
    }
}
