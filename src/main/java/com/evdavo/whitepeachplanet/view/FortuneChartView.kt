/*
 * Wraps an MPAndroidChart LineChart, a week strip and five type toggles into one view that plots
 * one line per fortune type across a week and marks a single column. setData stores the weekly
 * data, takes the column index from the week strip, rebuilds the data sets, fixes the y range, and
 * then resets every toggle to checked. A click in the week strip goes to setTodayIndex, and a
 * toggle change goes to onTypeChecked; both refill connectionPoints with the entries at that index
 * for checked types and then redraw. On each draw, FortuneXAxisRenderer paints the today bitmap at
 * the week strip's today column, and ChartRenderer.drawExtras paints the selected column's bitmap,
 * a ringed dot per connection point and a boxed label beside each, spread apart by
 * adjustWithExpandableSpace. todayIndex, connectionPoints, checkLineData and labelItems are the
 * state the two renderers share with the view.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.FortuneChartViewBinding
import com.evdavo.whitepeachplanet.entity.FortuneWeekEnum
import com.evdavo.whitepeachplanet.entity.LineTypeEnum
import com.evdavo.whitepeachplanet.ext.dpToPixelsApp
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.model.entity.WeekFortunePageData
import com.evdavo.whitepeachplanet.utils.FortuneChartUtil
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import evdavo.taobaibai.net.utils.LogUtils
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
  * 封装的运势线路折线图
  * */
class FortuneChartView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this view in a property initializer declared above init, so it
     * already exists when setupViews runs.
     */
    private val binding: FortuneChartViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.fortune_chart_view, this, true)
    private var clickEnabled = true // 防止程序性选中家点击
    /**
     * Source for buildLineDataSets; it stays null until setData is called.
     */
    private var weekData: HashMap<LineTypeEnum, WeekFortunePageData>? = null

    private var views: List<View> = ArrayList()

    /**
     * Column index used inside every data set; -1 means none, and both renderers then skip their
     * extras. It is set from the week strip in setData and from strip clicks via setTodayIndex.
     */
    private var todayIndex = -1
    /**
     * Holds the rectangle last produced by layoutLabel; drawExtras gives it to each new
     * LabelItemData as a placeholder until layoutLabel replaces it.
     */
    private var labelBounds = RectF(0f, 0f, 0f, 0f)

    /**
     * Rebuilt from scratch on every drawExtras pass.
     */
    private var labelItems: MutableList<LabelItemData> = mutableListOf()

    /**
     * Checked state per type, all true at first. updateConnectionPoints reads it to pick which
     * entries get markers, and onTypeChecked passes it to updateChartLine to hide unchecked lines.
     */
    private val checkLineData by lazy {
        hashMapOf(
            LineTypeEnum.BUSINESS to true,
            LineTypeEnum.FEELINGS to true,
            LineTypeEnum.HEALTH to true,
            LineTypeEnum.WEALTH to true,
            LineTypeEnum.EMOTIONS to true,
        )
    }

    /**
     * Decoded once, on first use, then stretched to the content height on every drawExtras pass.
     */
    private val verticalLineBitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.mipmap.ic_fortune_vertical_line)
    }

    // 今日线条
    private val verticalTodayLineBitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.mipmap.ic_fortune_today_line)
    }


    // 选中周
    var selectWeekEnum: FortuneWeekEnum = FortuneWeekEnum.Monday

    // 首次设置数据时重新计算坐标轴范围
    private var axisRangePending = true

    var fortuneXAxisRenderer: FortuneXAxisRenderer? = null


    /**
     * Properties declared below this block are not yet initialized while it runs. setupViews must
     * therefore only register listeners and renderers, and must not read connectionPoints or the
     * lazy sizes.
     */
    init {
        setupViews()
        initData()
    }

    private fun initData(){
        LogUtils.i(TAG,"FortuneChartView.initData: ")
    }

    private fun setupViews() {
        val binding = binding
        setupCheckListeners(binding)
        setupWeekClickListener(binding)
        configureChart(binding)
    }

    private fun setupWeekClickListener(binding: FortuneChartViewBinding) {
        // Only the index from the strip's callback is used; the second argument is ignored.
        binding.fortuneChartWeek.clickListener = { index, _ ->
             setTodayIndex(index)
        }
    }

    private fun setupCheckListeners(binding: FortuneChartViewBinding) {
        // Each toggle maps to one LineTypeEnum. These listeners also fire when restoreCheckStates
        // changes a toggle in code, and onTypeChecked filters those calls through clickEnabled.
        binding.rbBusiness.setOnCheckedChangeListener { _, isChecked -> onTypeChecked(LineTypeEnum.BUSINESS, isChecked) }
        binding.rbFeeling.setOnCheckedChangeListener { _, isChecked -> onTypeChecked(LineTypeEnum.FEELINGS, isChecked) }
        binding.rbWealth.setOnCheckedChangeListener { _, isChecked -> onTypeChecked(LineTypeEnum.WEALTH, isChecked) }
        binding.rbHealth.setOnCheckedChangeListener { _, isChecked -> onTypeChecked(LineTypeEnum.HEALTH, isChecked) }
        binding.rbEmotion.setOnCheckedChangeListener { _, isChecked -> onTypeChecked(LineTypeEnum.EMOTIONS, isChecked) }

    }

    /**
     * point holds pixel coordinates, and adjustGroup shifts its y in place. value is the entry's y
     * truncated to Int. rectF is replaced by layoutLabel.
     */
    inner class LabelItemData(
        val point: FloatArray,
        val value: Int,
        val enums: LineTypeEnum?,
        var rectF: RectF
    )


    /**
     * Installed by configureChart through setRenderer, so data drawing stays with
     * LineChartRenderer and this class only adds the markers and labels.
     */
    inner class ChartRenderer(
        chart: LineChart,
        animator: ChartAnimator,
        viewPortHandler: ViewPortHandler
    ) : LineChartRenderer(chart, animator, viewPortHandler) {

        override fun drawExtras(c: Canvas) {
            super.drawExtras(c)
            LogUtils.i(TAG, "ChartRenderer.drawExtras: ")
            labelItems = mutableListOf<LabelItemData>()
            // The list is cleared before this early return, so a frame with no marked column, or
            // with no checked type, draws no labels and leaves labelItems empty.
            if(todayIndex == -1 || connectionPoints.size < 1) return

            // The vertical bitmap is placed at the first connection point's x; the y of 0 is only
            // a filler for the conversion.
            val defaultPoint = floatArrayOf(connectionPoints[0].x, 0f)
            binding.chartView.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(defaultPoint)
            // 绘制背景竖线
            val top = mViewPortHandler.contentTop()
            val bottom = mViewPortHandler.contentBottom()
            // Truncated to whole pixels because createScaledBitmap takes Int sizes, and that call
            // needs the value to be positive.
            val dynamicHeight = (bottom - top).toInt()

            val scaledBitmap = Bitmap.createScaledBitmap(
                verticalLineBitmap,
                verticalLineBitmap.width,
                dynamicHeight,
                true
            )

            // Shifted left by half the bitmap width so the bitmap is centered on the column;
            // scaling keeps the original width.
            val x = defaultPoint[0] - verticalLineBitmap.width / 2f
            c.drawBitmap(scaledBitmap, x, top, null)

            // 绘制所有点和标签
            connectionPoints.forEach { entry ->
                val lineType = entry.data as? LineTypeEnum
                // Converted to pixels in place. This same array becomes the label's point, which
                // adjustGroup shifts later, while the circles just below use the unshifted value.
                val pixel = floatArrayOf(entry.x, entry.y)
                binding.chartView.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pixel)
                // 打印坐标
                LogUtils.i(TAG, "ChartRenderer.drawExtras: ${lineType?.name} ${pixel[0]} ${pixel[1]}")
                // Two circles of radius 8 px: the fill paint first, then the paint built for this
                // lineType drawn over it.
                c.drawCircle(pixel[0], pixel[1], 8f, FortuneChartUtil.createFillPaint(context))
                c.drawCircle(pixel[0], pixel[1], 8f, FortuneChartUtil.createLinePaint(context,lineType))
                labelItems.add(LabelItemData(pixel,entry.y.toInt(),lineType,labelBounds))
            }
                // Called once, after every point has been collected, so the spacing pass sees all
                // labels together.
                drawLabelBoxes(labelItems, c)
        }
    }

    // 根据选中的索引计算今日在X轴上的像素位置
    val xAxiTodayToX: Float get() {
        // 默认取周视图中记录的今日X坐标
        var weekStartToX =  binding.fortuneChartWeek?.mTodayToX ?: 0f
        // The result starts from the week strip's mTodayToX and is replaced by the pixel x of data
        // set 0's entry at the strip's own todayIndex. This view's todayIndex is not read, so the
        // today line stays put while the selected column moves. Data set 0 needs at least as many
        // entries as FortuneWeekEnum has values.
        val dataSet = binding.chartView.data.getDataSetByIndex(0) as ILineDataSet
        val transformer = binding.chartView.getTransformer(dataSet.axisDependency)
        FortuneWeekEnum.values().forEachIndexed { index, _ ->
            val entry = dataSet.getEntryForIndex(index) // 每个X轴点对应一条记录
            val pixel = floatArrayOf(entry.x, entry.y)
            transformer.pointValuesToPixel(pixel) // 坐标转化成像素点
            val isTothDay = index == binding?.fortuneChartWeek?.todayIndex
            if(isTothDay){
                weekStartToX = pixel[0]
            }
        }
        return weekStartToX
    }

    /**
     * Installed through setXAxisRenderer. After the stock grid pass, it draws the today bitmap at
     * xAxiTodayToX whenever a column is marked and at least one type is checked.
     */
    inner class FortuneXAxisRenderer(
        viewPortHandler: ViewPortHandler?,
        xAxis: XAxis,
        trans: Transformer
    ) : XAxisRenderer(viewPortHandler, xAxis, trans) {

        override fun renderGridLines(c: Canvas) {
            super.renderGridLines(c)
            if(todayIndex == -1 || connectionPoints.size < 1) return
            val x = xAxiTodayToX
            val top = mViewPortHandler.contentTop()
            val bottom = mViewPortHandler.contentBottom()
            val dynamicHeight = (bottom - top).toInt()
            val scaledBitmap = Bitmap.createScaledBitmap(
                verticalTodayLineBitmap,
                verticalTodayLineBitmap.width,
                dynamicHeight,
                true
            )
            val xPoint = x - verticalTodayLineBitmap.width / 2f
            c.drawBitmap(scaledBitmap, xPoint, top, null)
        }
    }

    // 调整分组标签位置，避免重叠
    fun adjustGroup(group:List<LabelItemData>,dp50:Float,midPoint:Float,isTop:Boolean, minY:Float, maxY:Float){
        // A group with zero or one label needs no spacing.
        if(group.size <= 1) return
        // The top group is walked from its smallest y (highest on screen) downward, and the bottom
        // group from its largest y upward. Each group is therefore spread from the screen edge
        // toward midPoint.
        val sorted =  if(isTop) group.sortedBy { it.point[1] } else group.sortedByDescending { it.point[1] }
        if(isTop){
            for (i in 0 until sorted.size - 1) {
                val current = sorted[i].point[1] + dp50
                val next = sorted[i + 1]
                if (next.point[1] < current) {
                    // Capped at midPoint so the top group cannot push past the split, then clamped
                    // to [minY, maxY]. Example with dp50 63 and midPoint 300: y values 100, 110
                    // and 120 become 100, 163 and 226, because each comparison uses the already
                    // moved previous label.
                    next.point[1] = min(current,midPoint)
                    next.point[1]  = min(max(next.point[1],minY),maxY)
                }
            }
        }else {
            for (i in 0 until sorted.size - 1) {
                val current = sorted[i].point[1] - dp50
                val next = sorted[i + 1]
                if (next.point[1] > current) {
                    // Mirror of the top case: each next label is kept at least dp50 above the
                    // previous one, but not above midPoint.
                    next.point[1]  = max(current,midPoint)
                    next.point[1]  = min(max(next.point[1],minY),maxY)
                }
            }
        }
    }

    // 计算中点，尽量避免重叠
    fun adjustWithExpandableSpace(
        items: List<LabelItemData>,
        dp50: Float = LABEL_DRAW_HEIGHT.toFloat(),
        minY: Float = 20f,
        maxY: Float = height - 20f
    ): List<LabelItemData> {
        // Labels are split at the middle of the widest free gap, so the top group spreads down
        // into it and the bottom group spreads up into it. The default maxY reads the view height
        // at call time.
        val midPoint = computeMidpoint(items,minY,maxY)
        val top =  items.filter { it.point[1]  < midPoint }
        val bottom = items.filter { it.point[1]  >= midPoint }
        val topList = top.toMutableList()
        val bottomList = bottom.toMutableList()
        adjustGroup(topList,dp50,midPoint,true, minY, maxY)
        adjustGroup(bottomList,dp50,midPoint,false, minY, maxY)
        // Returns the same LabelItemData objects, their point arrays already changed, ordered top
        // to bottom by adjusted y.
        return (topList+ bottomList).sortedBy { it.point[1] }.toMutableList()
    }

    /**
    * 计算中点
     * 在顶部边界、相邻点之间、底部边界的间隙中找出最大的间隙，返回其中点
     * 没有点时返回 min 和 max 两者的中点
    **/
    private fun computeMidpoint(items: List<LabelItemData>, minY: Float, maxY: Float): Float {
        if (items.isEmpty()) return (minY + maxY) / 2
        // Example with minY 20, maxY 580 and y values 100, 150 and 400: the gaps are 80 at the
        // top, 50 and 250 between points, and 180 at the bottom, so the result is (150+400)/2 =
        // 275.
        val sortedY = items.map { it.point[1] }.sorted()

        // 记录最大间隙中点
        var maxGap = -Float.MAX_VALUE
        var bestMid = (minY + sortedY[0]) / 2  // 初始传递，顶部与第一个点的中点

        // 检查顶部与第一个点的间隙
        val topGap = sortedY[0] - minY
        // maxGap starts below any value, so the top gap always passes this test. Later gaps must
        // be strictly larger, so on a tie the higher gap is kept.
        if (topGap > maxGap) {
            maxGap = topGap
            bestMid = (minY + sortedY[0]) / 2
        }

        // 遍历相邻点，找出最大间隙中点
        for (i in 0 until sortedY.size - 1) {
            val gap = sortedY[i + 1] - sortedY[i]
            if (gap > maxGap) {
                maxGap = gap
                bestMid = (sortedY[i] + sortedY[i + 1]) / 2
            }
        }

        // 检查底部与最后一个点的间隙
        val bottomGap = maxY - sortedY.last()
        if (bottomGap > maxGap) {
            maxGap = bottomGap
            bestMid = (sortedY.last() + maxY) / 2
        }
        return bestMid
    }



    // 绘制文本框，标签
    private fun drawLabelBoxes(items: List<LabelItemData>, canvas: Canvas) {
        // The side is chosen once, from the first item's x, and all labels share it. Labels go
        // right when the space to the right edge exceeds the 58dp label width plus gap, otherwise
        // left. items is never empty here, because drawExtras() returns when there are no connection
        // points.
        val drawDown = width - items.first().point[0] > LABEL_DRAW_WIDTH
        // 先调整每个标签的位置
        val adjustedItems = adjustWithExpandableSpace(items).map {
            // Spacing runs before layoutLabel because each box is built around the adjusted y.
            layoutLabel(it, drawDown)
        }
        // 然后统一绘制
        adjustedItems.forEach { item ->
            val type = item.enums ?: return@forEach
            val title = type.title
            val value = " ${item.value}"
            val lineColor = ContextCompat.getColor(context, type.colorRes)
            // Despite its name, dp3 holds the size for 2 dp; it is the shadow blur radius, with
            // the shadow offset 1 dp down in translucent black.
            val dp3 = dpToPixelsApp(2f)
            val paint = FortuneChartUtil.createFillPaint(context)
            paint.color = colorWhite
            paint.setShadowLayer(dp3.toFloat(), 0f, dpToPixelsApp(1f).toFloat(), Color(0x1A000000).toArgb())
            canvas.drawRoundRect(item.rectF, DP4.toFloat(), DP4.toFloat(), paint)
            // Cleared before text is drawn with the same paint, so only the box casts a shadow.
            paint.clearShadowLayer()

            // Both measurements run before the final applyTextPaint calls, because measureTextRect
            // changes the paint's color, size and weight.
            val titleRect =
                measureTextRect(title, DP10, item.rectF, 0f, paint, isBold = false)
            val valueRect =
                measureTextRect(value, DP12, item.rectF, titleRect.width(), paint, isBold = true)

            // Centers title and value as one run inside the box. Example: a box 100 wide with a
            // title 40 wide and a value 30 wide gives an offset of 15, added to both x positions.
            val xOffset = (item.rectF.width() - titleRect.width() - valueRect.width()) / 2

            applyTextPaint(paint, textColor, DP10, isBold = false)
            canvas.drawText(title, titleRect.left + xOffset, titleRect.top, paint)

            applyTextPaint(paint, lineColor, DP12, isBold = true)
            canvas.drawText(value, valueRect.left + xOffset, valueRect.top, paint)
        }
    }


    private fun resolveColorWhite(): Int = ContextCompat.getColor(context,R.color.white)

    private fun loadTextColor(): Int {
        return ContextCompat.getColor(context, R.color.fortune_label_text)
    }

    /**
     * Integer pixel sizes from dpToPixelsApp, each computed on first use.
     */
    private val DP50 by lazy { computeDp50() }
    private val DP8 by lazy { computeDp8() }
    private val DP9 by lazy { computeDp9() }
    private val DP10 by lazy { computeDp10() }
    private val DP12 by lazy { computeDp12() }
    private val DP3 by lazy { computeDp3() }
    private val DP4 by lazy { computeDp4() }
    private val DP18 by lazy { computeDp18() }
    /**
     * Label box height DP18 plus a DP3 gap; adjustWithExpandableSpace uses it as the minimum
     * vertical distance between label points.
     */
    private val LABEL_DRAW_HEIGHT by lazy { DP18 + DP3 }

    private fun computeDp50(): Int = dpToPixelsApp(50f)
    private fun computeDp8(): Int = dpToPixelsApp(8f)
    private fun computeDp9(): Int = dpToPixelsApp(9f)
    private fun computeDp10(): Int = dpToPixelsApp(10f)
    private fun computeDp12(): Int = dpToPixelsApp(12f)
    private fun computeDp3(): Int = dpToPixelsApp(3f)
    private fun computeDp4(): Int = dpToPixelsApp(4f)
    private fun computeDp18(): Int = dpToPixelsApp(18f)

    // 标签超过一定值就开始翻转文字了
    private val LABEL_DRAW_WIDTH by lazy { DP50 + DP8 }

    // ----------------- 公共 API -----------------

    fun setData(data: HashMap<LineTypeEnum, WeekFortunePageData>) {
        // Order matters. axisRangePending is set before updateChartLine so the y range is
        // recomputed for the new data, and the toggles are reset only after the chart is rebuilt.
        this.weekData = data
        this.todayIndex = binding.fortuneChartWeek?.todayIndex ?: -1
        this.axisRangePending = true

        updateChartLine()
        // Posted so the strip alignment runs after the chart has laid out with the new data.
        postWeekPositionUpdate()
        restoreCheckStates(binding)
        // Requires the week strip's todayIndex to be a valid FortuneWeekEnum position.
        binding.fortuneChartWeek?.selectWeek(FortuneWeekEnum.values()[todayIndex])
    }

    // 选中/取消选择后重新计算标识线，重新绘图
    fun updateChartLine(map: Map<LineTypeEnum, Boolean>? = null) {
        // Every data set is rebuilt from weekData on each call, so hidden types are still present
        // as invisible lines.
        val buildLineDataSets = buildLineDataSets()
        // Each set's type is read from the data of its first entry, so every set must be non-empty
        // and carry its LineTypeEnum there.
        buildLineDataSets.forEach { lineDataSet ->
            val lineType = lineDataSet.getEntryForIndex(0).data as LineTypeEnum
            // Without a map every line shows, and a type missing from the map also shows.
            var isSelect = true
            map?.let { result->
                isSelect = result[lineType]?:true
            }
            lineDataSet.setVisible(isSelect)
        }
        LogUtils.i(TAG,"FortuneChartView.updateChartLine.绘制线数量: ${buildLineDataSets.size}")
        val chartData: ChartData<ILineDataSet> = LineData(buildLineDataSets)

        // Runs only on the first rebuild after setData, so hiding lines later does not rescale the
        // y axis.
        if (axisRangePending) {
            // Example: yMax values of 87 and 134 round to 100 and 140, giving a maximum of 140.
            // With no data sets the maximum falls back to 200.
            val maxValue: Float = chartData.dataSets.map { roundUpToStep(it.yMax) }.maxOrNull()?:200f
            val minValue: Float = chartData.dataSets.map { it.yMin }.minOrNull()?:0f
            LogUtils.i(TAG,"FortuneChartView.updateChartLine:max: $maxValue min: $minValue")
            binding.chartView.axisLeft.setAxisMaximum(maxValue)
            // When every value is positive the minimum is pulled down to 0, so the axis always
            // includes zero.
            binding.chartView.axisLeft.setAxisMinimum(if (minValue > 0f) 0f else minValue)
            binding.chartView.xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(index: Float): String = ""
            }

            axisRangePending = false
        }
        binding.chartView.clear()
        binding.chartView.setData(chartData)
        binding.chartView.invalidate()
    }


    /**
     * Holds the entries at todayIndex of each data set whose type is checked. drawExtras reads it
     * in full; FortuneXAxisRenderer checks only its size.
     */
    private val connectionPoints  = mutableListOf<Entry>()

    /**
     * Only invalidates and does not rebuild the data sets, so just the markers and labels move.
     */
    fun setTodayIndex(todayPosition: Int) {
        this.todayIndex = todayPosition
        this.updateConnectionPoints() // 更新选中后的现有选中点状态
        binding.chartView.invalidate()
    }

    private fun updateConnectionPoints() {

        connectionPoints.clear()
        // With no marked column the list stays empty, which makes both renderers skip their
        // extras.
        if (todayIndex == -1) return
        binding.chartView.data?.dataSets?.forEachIndexed { datasetIndex, dataset ->
            val iLineDataSet = dataset as ILineDataSet
            if (iLineDataSet.entryCount > 0) {
                // Needs todayIndex to be below the entry count of every non-empty data set.
                val entry = iLineDataSet.getEntryForIndex(todayIndex)
                val itemListType = entry.data  as? LineTypeEnum
                // 仅连接当前筛选出的类型
                if(itemListType != null && this.checkLineData.get(itemListType) == true){
                    connectionPoints.add(entry as Entry)
                }
            }
        }
        LogUtils.i(TAG,"FortuneChartView.updateConnectionPoints: ${connectionPoints.size}")

    }


    /**
     * Rounds up to the next multiple of 20. For 87, floor(4.35)*20 is 80, and since 87 > 80 the
     * result is 100. 60 stays 60. -15 gives -20, then 0.
     */
    private fun roundUpToStep(value: Float): Float =
        if (value % 20f == 0f) value else (floor(value / 20f) * 20f).let { if (value > it) it + 20f else it }

    // ----------------- 构建折线 -----------------

    private fun buildLineDataSets(): List<LineDataSet> {
        // One data set per map entry from FortuneChartUtil.toChartEntries, colored by that entry
        // key's colorRes.
        val chartData = FortuneChartUtil.toChartEntries(weekData)
        val lineDataSets = mutableListOf<LineDataSet>()
        chartData.forEach { entry ->
            val lineDataSet = LineDataSet(entry.value, "").apply {
                mode = LineDataSet.Mode.CUBIC_BEZIER
                setLineWidth(2f)
                setColor(ContextCompat.getColor(context, entry.key.colorRes))
                // No built-in circles or value text; ChartRenderer draws markers only at the
                // connection points.
                setDrawCircles(false)
                setDrawValues(false)
                setHighlightEnabled(true)
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(false)
                setHighlightLineWidth(1f)
            }
            lineDataSets.add(lineDataSet)
        }
        return lineDataSets
    }


    // ----------------- 文字绘制 -----------------

    // 标签布局,根据坐标移动到相应位置上。
    private fun layoutLabel(item: LabelItemData, drawDown: Boolean): LabelItemData {
        // Example with DP8 16, DP50 100, DP9 18 and DP18 36: point (100, 200) gives box (116, 182,
        // 216, 218) when drawn to the right, and (-16, 182, 84, 218) otherwise. Either way the box
        // is centered vertically on the point.
        val xOffset = if (drawDown) DP8 else -DP50 - DP8
        val yOffset = item.point[1] - DP9
        val x = item.point[0] + xOffset
        val x2 = if (drawDown) x + DP50 else item.point[0] - DP8
        val y2 = yOffset + DP18
        // Also stored in labelBounds, so after each draw that field holds the last label's box.
        labelBounds = RectF(x, yOffset, x2, y2)
        item.rectF = labelBounds
        return item
    }

    private fun measureTextRect(
        text: String,
        textSize: Int,
        rect: RectF,
        offsetX: Float = 0f,
        paint: Paint,
        isBold: Boolean = false
    ): RectF {
        // Sets the size and weight to measure with; the caller sets the real color again before
        // drawing.
        applyTextPaint(paint, textColor, textSize, isBold)
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        val x = rect.left + offsetX
        // The returned top is a baseline: half the box height, plus half the glyph height, minus
        // the descent below the baseline. This centers the glyphs vertically, and drawLabelBoxes
        // passes it as the y for drawText.
        val y = rect.top + rect.height() / 2 + bounds.height() / 2 - bounds.bottom
        return RectF(x, y, x + bounds.width(), y + bounds.height())
    }

    val colorWhite by lazy { resolveColorWhite() }
    val textColor by lazy { loadTextColor() }

    private fun applyTextPaint(paint: Paint, color: Int, textSize: Int, isBold: Boolean) {
        paint.color = color
        paint.textSize = textSize.toFloat()
        paint.isFakeBoldText = isBold
    }

    /***
     * 设置 Check选中状态
     */
    private fun restoreCheckStates(binding: FortuneChartViewBinding) {
        // clickEnabled stays false through the loop so setChecked never reaches onTypeChecked and
        // triggers rebuilds.
        clickEnabled = false
        for (entry in checkLineData) {
            when (entry.key) {
                LineTypeEnum.BUSINESS -> binding.rbBusiness.setChecked(true)
                LineTypeEnum.FEELINGS -> binding.rbFeeling.setChecked(true)
                LineTypeEnum.HEALTH -> binding.rbHealth.setChecked(true)
                LineTypeEnum.WEALTH -> binding.rbWealth.setChecked(true)
                LineTypeEnum.EMOTIONS -> binding.rbEmotion.setChecked(true)
            }
            // Replacing the value of an existing key is not a structural change, so writing to
            // checkLineData while iterating over it is allowed.
            checkLineData[entry.key] = true
        }
        clickEnabled = true
    }

    private fun onTypeChecked(lineTypeEnum: LineTypeEnum, isChecked: Boolean) {
        LogUtils.i(TAG,"FortuneChartView.selectTypeClick:$clickEnabled ")
        if (!clickEnabled) return
        LogUtils.i(TAG,"FortuneChartView.selectTypeClick2:$clickEnabled ")
        checkLineData[lineTypeEnum] = isChecked
        // Called before updateChartLine, so it reads the data sets already on the chart; those
        // were built from the same weekData.
        updateConnectionPoints()
        // Passing the map makes unchecked types invisible, while the y range stays as setData
        // fixed it.
        updateChartLine(checkLineData)
    }

    /**
     * Switches between the chart content and the empty state and swaps the background. The empty
     * view's action button is made visible in both cases and runs block through a debounced click.
     */
    fun showContentOrEmpty(canShowContent:Boolean, block:()->Unit){
        binding.clContent.setVisible(canShowContent)
        binding.ivBg.setImageResource(if(canShowContent) R.mipmap.bg_fortune_chart else R.drawable.bg_fortune_chart_empty)
        binding.viewEmpty.commentEmpty.setVisible(!canShowContent)
        binding.viewEmpty.tvEmptyDesc.text = context.getString(R.string.fortune_chart_empty)
        binding.viewEmpty.tvAction.apply {
            setVisible(true)
            setDebouncedClick { block() }
        }
    }

    private fun configureChart(binding: FortuneChartViewBinding) {
        val chart = binding.chartView
        chart.setDrawGridBackground(false)

        chart.description.isEnabled = false
        // Touch stays on while drag, scale and pinch are all turned off below.
        chart.setTouchEnabled(true)

        chart.isDragEnabled = false
        chart.setScaleEnabled(false) // 关闭缩放
        chart.setPinchZoom(false)

        // x轴
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setAxisLineColor(ContextCompat.getColor(context, R.color.fortune_axis_line))
            setAxisLineWidth(0.5f)
            setGridLineWidth(0.2f)
            setTextColor(ContextCompat.getColor(context, R.color.fortune_axis_text))
            isEnabled = false
        }

        // 左侧Y轴
        chart.axisLeft.apply {
            setDrawGridLines(true)
            setGridColor(ContextCompat.getColor(context, R.color.fortune_grid_line))
            setAxisLineColor(ContextCompat.getColor(context, R.color.fortune_grid_line))
            setDrawAxisLine(false)
            setTextColor(ContextCompat.getColor(context, R.color.fortune_axis_text))
        }

        // 轴右取消显示
        chart.apply {
            axisRight.isEnabled = false
            legend.form = Legend.LegendForm.NONE
            isScaleYEnabled = false
            setNoDataText("获取图表中...")
            setNoDataTextColor(ContextCompat.getColor(context, R.color.fortune_no_data_text))
            // Both custom renderers are inner classes, so they read this view's todayIndex,
            // connectionPoints and label state directly.
            setRenderer(ChartRenderer(this,this.animator,this.viewPortHandler))

            //  配置x轴
            fortuneXAxisRenderer = FortuneXAxisRenderer(viewPortHandler,xAxis,getTransformer(YAxis.AxisDependency.LEFT))
            setXAxisRenderer(fortuneXAxisRenderer)

        }
    }

    // 图表布局完成后，按第一条折线的坐标同步周视图位置
    private fun postWeekPositionUpdate() {
        binding.chartView.post {
            // When the posted block runs, the chart must have data with at least one data set.
            val lineDataSet = binding.chartView.data.getDataSetByIndex(0)
            val transformer = binding.chartView.getTransformer(lineDataSet.axisDependency)
            binding.fortuneChartWeek.alignToChart(lineDataSet, transformer)
        }
    }

    companion object {
        const val TAG =  "jsc_chart"
    }
}
