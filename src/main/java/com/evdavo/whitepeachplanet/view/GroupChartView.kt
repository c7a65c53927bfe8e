/*
 * Draws a two-line chart of group statistics, with a week/month tab pair and six content tabs that
 * each show a count. setData stores a Statistic, marks the time tab that matches its dateType,
 * selects content tab 0 and draws that tab's list. Clicking another content tab reselects and
 * redraws from the stored Statistic. Clicking the unselected time tab only reports 0 or 1 through
 * dateTypeChangeListener, so the tabs switch only when a caller passes new data to setData. The
 * chart and the tab listeners are set up once in the init block, and setChartData rebuilds the
 * data sets and x-axis labels on every redraw.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.GroupLinechatLayoutBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.model.entity.Statistic
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.Utils

/**
 * 群数据的折线统计图
 */
class GroupChartView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot set to true, so the layout becomes this FrameLayout's child; it
     * is declared before the init block, so it exists when initChart runs.
     */
    private val binding: GroupLinechatLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.group_linechat_layout,
            this,
            true
        )

    //标签布局数组
    private val contentLayouts = arrayListOf<LinearLayout>()

    /**
     * Null until setData is called; while it is null, content-tab clicks and setStatisticsContent
     * change nothing.
     */
    private var statistic: Statistic? = null

    /**
     * Replaced on each setChartData with the dates ending at the Statistic's endTime; the x-axis
     * formatter reads it by entry index.
     */
    var dateList: List<String> = mutableListOf()

    /**
     * Receives 0 for the week tab and 1 for the month tab, the same flags setStatisticsTime takes;
     * the view does not switch tabs itself when it fires.
     */
    var dateTypeChangeListener: ((flag: Int) -> Unit)? = null

    /**
     * Runs after binding and contentLayouts are initialized, because both are declared above it;
     * initClickListeners is what fills contentLayouts.
     */
    init {
        initChart()
        initClickListeners()
    }

    /**
     *计算坐标的最大值
     *将最大值向上取为3的倍数
     */
    private fun calcAxisMaximum(maximum: Int): Int {
        // Keeps the leading digit, or two digits when a number of three or more digits starts with
        // 1, rounds it up to a multiple of 3, then scales back by the dropped power of ten. For
        // 700: 7 rises to 9, giving 900. For 15 the else branch runs: 1.5 rises to 3, giving 30.
        val str = maximum.toString()
        var result: Double
        var value: Int
        // Called only with maximum above 2, so the string holds no minus sign and bit is the
        // leading digit.
        val bit = str.substring(0, 1)
        val len = str.length
        if (bit == "1" && len > 2) {
            val lastNum = str.substring(1, 2).toInt()
            result = Math.pow(10.0, (len - 2).toDouble())
            value = (maximum / result).toInt() + lastNum
            while ((value % 3) != 0) {
                value++
            }
            result *= value.toDouble()
        } else {
            result = Math.pow(10.0, (len - 1).toDouble())
            // Ceil lifts a partial leading digit: for 41, 4.1 becomes 5, then 6, giving 60; for
            // 40, 4 stays 4, then rises to 6, also giving 60.
            value = Math.ceil(maximum / result).toInt()
            while (value % 3 != 0) {
                value++
            }
            result *= value.toDouble()
        }
        // toInt drops nothing here, since result is a whole power of ten times value, for example
        // 10.0 × 6 = 60.
        return result.toInt()
    }

    /**
     * 初始化图表控件
     */
    private fun initChart() {

        with(binding) {
            chartview.apply {
                //background color
                setDrawGridBackground(false)

                //disable description text
                description.isEnabled = false

                //enable touch gestures
                setTouchEnabled(true)

                //enable scaling and dragging
                isDragEnabled = true
                // Scaling is turned on here, but isScaleYEnabled is turned off further down, and
                // that later setting leaves zooming on the x-axis only.
                setScaleEnabled(true)

                //if disabled, scaling can be done on x- and y-axis separately
                setPinchZoom(true)

                // 创建一个自定义的MarkerView
                val mv = CustomMarkView(
                    context,
                    Utils.convertDpToPixel(5f),
                    this@GroupChartView
                )
                // 将marker添加到图表
                mv.chartView = chartview
                // The marker appears on a highlighted point; both data sets enable highlighting in
                // setChartData.
                marker = mv
            }

            chartview.xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                // Only the left axis draws grid lines; vertical grid lines from the x-axis stay
                // off.
                setDrawGridLines(false)
                setAxisLineColor(ContextCompat.getColor(this@GroupChartView.context, R.color.axis_color))
                // Granularity 1 keeps x labels on whole numbers, which match the integer indexes
                // setChartData gives each entry and the formatter looks up in dateList.
                setGranularity(1f)
                setAxisLineWidth(0.5f)
                setGridLineWidth(0.5f)
            }

            chartview.axisLeft.apply {
                setDrawGridLines(true)
                setGridColor(ContextCompat.getColor(this@GroupChartView.context, R.color.axis_color))
                setAxisLineColor(ContextCompat.getColor(this@GroupChartView.context, R.color.axis_color))
                setDrawAxisLine(false)
                setGranularity(1f)
                setLabelCount(3)
                setDrawZeroLine(false)
                // The minimum is fixed here, while setChartData sets the maximum each time it
                // draws.
                setAxisMinimum(-200f)
            }

            chartview.apply {
                //隐藏右侧Y轴
                axisRight.isEnabled = false
                //隐藏折线描述
                legend.form = Legend.LegendForm.NONE
                //y轴缩放
                isScaleYEnabled = false
                // Shown until setChartData first passes data to the chart.
                setNoDataText("获取图表中...")
                setNoDataTextColor(ContextCompat.getColor(this@GroupChartView.context, R.color.text_gray))
            }
        }
    }

    /**
     * 点击事件监听
     */
    private fun initClickListeners() {

        with(binding) {

            // The guard ignores a click on the tab already selected; that selection is set only by
            // setStatisticsTime.
            weekTv.setDebouncedClick {
                if (!weekTv.isSelected) {
                    dateTypeChangeListener?.invoke(0)
                }
            }

            monthTv.setDebouncedClick {
                if (!monthTv.isSelected) {
                    dateTypeChangeListener?.invoke(1)
                }
            }

            // Each content tab follows the same steps: skip if already selected, mark its own
            // index through setStatisticsContent, then redraw with the list for that index from
            // the stored Statistic.
            discussLayout.setDebouncedClick {
                if (it.isSelected) {
                    //正在选中不做处理
                    return@setDebouncedClick
                }
                setStatisticsContent(0)
                statistic?.let {
                    setChartData(it.dateType, it.endTime, it.getListByContentType(0))
                }
            }.also {
                // Layouts are added in the order discuss, reply, add member, exit member, browse,
                // active, so their list positions are 0 to 5. setStatisticsContent matches those
                // positions against the flag and uses them for count lookups, so this order must
                // agree with the number each handler passes.
                contentLayouts.add(discussLayout)
            }

            replyLayout.setDebouncedClick {
                if (it.isSelected) {
                    //正在选中不做处理
                    return@setDebouncedClick
                }
                setStatisticsContent(1)

                statistic?.let {
                    setChartData(it.dateType, it.endTime, it.getListByContentType(1))
                }
            }.also {
                contentLayouts.add(replyLayout)
            }

            addMemberLayout.setDebouncedClick {
                if (it.isSelected) {
                    //正在选中不做处理
                    return@setDebouncedClick
                }
                setStatisticsContent(2)

                statistic?.let {
                    setChartData(it.dateType, it.endTime, it.getListByContentType(2))
                }
            }.also {
                contentLayouts.add(addMemberLayout)
            }

            exitMemberLayout.setDebouncedClick {
                if (it.isSelected) {
                    //正在选中不做处理
                    return@setDebouncedClick
                }
                setStatisticsContent(3)

                statistic?.let {
                    setChartData(it.dateType, it.endTime, it.getListByContentType(3))
                }
            }.also {
                contentLayouts.add(exitMemberLayout)
            }

            browseMemberLayout.setDebouncedClick {
                if (it.isSelected) {
                    //正在选中不做处理
                    return@setDebouncedClick
                }
                setStatisticsContent(4)

                statistic?.let {
                    setChartData(it.dateType, it.endTime, it.getListByContentType(4))
                }
            }.also {
                contentLayouts.add(browseMemberLayout)
            }

            activeMemberLayout.setDebouncedClick {
                if (it.isSelected) {
                    //正在选中不做处理
                    return@setDebouncedClick
                }
                setStatisticsContent(5)

                statistic?.let {
                    setChartData(it.dateType, it.endTime, it.getListByContentType(5))
                }
            }.also {
                contentLayouts.add(activeMemberLayout)
            }
        }
    }

    /**
     * The stored Statistic is what later content-tab clicks redraw from; the time tabs and content
     * tab 0 are reset before drawing.
     */
    fun setData(data: Statistic) {
        this.statistic = data
        statistic?.let {
            setStatisticsTime(it.dateType)
            setStatisticsContent(0)
            setChartData(it.dateType, it.endTime, it.addContentList)
        }
    }

    /**
     * 设置统计内容
     * @param contentFlag Int 内容状态，决定选择哪项默认选中
     */
    private fun setStatisticsContent(contentFlag: Int) {
        // Every layout's count is refreshed from the Statistic on each call, not just the two
        // whose selection changes.
        statistic?.let {
            contentLayouts.forEachIndexed { index, linearLayout ->

                val isFocus = index == contentFlag

                val count = it.getCountByContentType(index)

                // Each content layout must hold its title TextView at child 0 and its count
                // TextView at child 1, or these casts throw.
                val countTv = linearLayout.getChildAt(1) as TextView

                countTv.apply {
                    visibility = View.VISIBLE
                    text = count.toString()
                }

                // The selected flag set here is what the click guards read to ignore a second
                // click on the same tab.
                if (isFocus) {
                    linearLayout.isSelected = true
                    (linearLayout.getChildAt(0) as TextView).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.theme_color
                        )
                    )

                    countTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                } else {
                    linearLayout.isSelected = false
                    (linearLayout.getChildAt(0) as TextView).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_gray
                        )
                    )

                    countTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.count_text_color
                        )
                    )
                }

                // Only the selected tab gets the highlight drawable; the others have their
                // background removed.
                linearLayout.background = if (isFocus) {
                    ContextCompat.getDrawable(context, R.drawable.bg_content_selected)
                } else {
                    null
                }
            }
        }
    }


    /**
     * 设置统计时间选择
     * @param timeFlag Int 时间状态
     */
    private fun setStatisticsTime(timeFlag: Int) {
        // A flag other than 0 or 1 leaves both tabs as they were.
        when (timeFlag) {
            0 -> {
                binding.weekTv.apply {
                    background = ContextCompat.getDrawable(context, R.drawable.bg_week_selected)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.tab_selected_text
                        )
                    )
                    isSelected = true
                }

                binding.monthTv.apply {
                    background = ContextCompat.getDrawable(context, R.drawable.bg_month_normal)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_gray
                        )
                    )
                    isSelected = false
                }
            }

            1 -> {
                binding.weekTv.apply {
                    background = ContextCompat.getDrawable(context, R.drawable.bg_week_normal)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_gray
                        )
                    )
                    isSelected = false
                }

                binding.monthTv.apply {
                    background = ContextCompat.getDrawable(context, R.drawable.bg_month_selected)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.tab_selected_text
                        )
                    )
                    isSelected = true
                }
            }
        }
    }

    /**
     * 设置图表数据
     */
    private fun setChartData(dateType: Int, endTime: String, valueList: ArrayList<Int>) {
        // Any dateType other than 0 is treated as a month of 30 days.
        val days = if (dateType == 0) 7 else 30
        val values = valueList
        values.clear()

        values.apply {
            add(-100)
            add(550)
            add(-185)
            add(650)
            add(80)
            add(700)
        }

        val compareValues = arrayListOf<Int>()
        compareValues.apply {
            add(550)
            add(-185)
            add(700)
            add(-100)
            add(80)
            add(350)
        }

        // Kept in the field, not a local, so the formatter created below reads the latest dates
        // whenever the axis is drawn.
        dateList = DateUtils.getPreviousDates(endTime, days)

        val yVals1 = arrayListOf<Entry>()

        // The x value is the list position, so point 0 lines up with dateList[0] in the formatter.
        values.forEachIndexed { index, i ->
            yVals1.add(Entry(index.toFloat(), values[index].toFloat()))
        }

        val yVals2 = arrayListOf<Entry>()

        compareValues.forEachIndexed { index, i ->
            yVals2.add(Entry(index.toFloat(), compareValues[index].toFloat()))
        }

        with(binding) {
            chartview.xAxis.setTextColor(ContextCompat.getColor(context, R.color.chart_axis_color))
            chartview.axisLeft.setTextColor(ContextCompat.getColor(context, R.color.chart_axis_color))


            // 设置x轴的单位格式
            chartview.xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Only positions within dateList get a label; a position past its end gets an
                    // empty string.
                    val index = value.toInt()
                    if (index < dateList.size) {
                        return DateUtils.toMonthDotDay(dateList[index])
                    }
                    return ""
                }
            }

            //动态设置最大值
            val maxValue = values.last() //列表最后一个数据为最大值
            // The top comes from the last value, not from a search of the list. A last value of 41
            // gives 60 through calcAxisMaximum, and a last value of 2 or less gives 3.
            chartview.axisLeft.setAxisMaximum(
                if (maxValue > 2) {
                    calcAxisMaximum(maxValue).toFloat()
                } else {
                    3f
                }
            )
        }


        // 创建第一个数据集
        val dataSet1 = LineDataSet(yVals1, "").apply {
            // Highlighting stays on so the marker can appear, but its crosshair lines are hidden.
            setDrawFilled(true)
            setFillAlpha(40)
            setFillColor(ContextCompat.getColor(context, R.color.first_line_color))
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setColor(ContextCompat.getColor(context, R.color.theme_color))
            setCircleColor(ContextCompat.getColor(context, R.color.second_line_color))
            setCircleHoleColor(ContextCompat.getColor(context, R.color.theme_color))
            setCircleHoleRadius(3f)
            setCircleRadius(5f)
            setDrawValues(false)
            setHighlightEnabled(true)
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(false)
        }

        //创建第二个数据集
        val dataSet2 = LineDataSet(yVals2, "").apply {
            // Styled the same as dataSet1 except for the fill color, so the two filled areas
            // differ only by color.
            setDrawFilled(true)
            setFillAlpha(40)
            setFillColor(ContextCompat.getColor(context, R.color.second_line_color))
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setColor(ContextCompat.getColor(context, R.color.theme_color))
            setCircleColor(ContextCompat.getColor(context, R.color.second_line_color))
            setCircleHoleColor(ContextCompat.getColor(context, R.color.theme_color))
            setCircleHoleRadius(3f)
            setCircleRadius(5f)
            setDrawValues(false)
            setHighlightEnabled(true)
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(false)
        }


        // create a data object with the data sets
        val data = LineData(dataSet1, dataSet2)

        with(binding) {
            chartview.apply {
                // Inside apply, setData resolves to the chart's setData(LineData), not this view's
                // setData(Statistic); clear drops the old data first and invalidate redraws.
                clear()
                setData(data)
                // Refresh the chart view
                invalidate()
            }
        }
    }
}
