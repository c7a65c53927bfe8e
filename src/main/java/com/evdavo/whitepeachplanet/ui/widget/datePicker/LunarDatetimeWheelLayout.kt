/*
 * Combines a lunar date wheel layout and a time wheel layout into one picker. Both children are
 * looked up in the inflated layout during onInit, and every wheel callback this layout receives is
 * forwarded to both of them. Range and default setters split a Lunar into two parts: its date goes
 * to the date layout, and its hour, minute and second go to the time layout as a TimeEntity.
 * startValue and endValue record the last range applied, and showing the view while neither is set
 * applies a default range starting now. After each wheel selection, a registered listener gets the
 * combined values, read on a later posted message.
 */
package com.evdavo.whitepeachplanet.ui.widget.datePicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.evdavo.biz.R
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimeSelectedListener
import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.nlf.calendar.Lunar

/**
 * 农历日期和时间二合一布局。
 * Lunar day-time layout
 *
 */
class LunarDatetimeWheelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseWheelLayout(context, attrs, defStyleAttr) {
    /**
     * Filled in by onInit from the inflated layout. Every method below that reaches it through !!
     * relies on onInit having found it.
     */
    var dateWheelLayout: LunarDateWheelLayout? = null
        private set
    var timeWheelLayout: LunarTimeWheelLayout? = null
        private set
    /**
     * Receives the combined date and time after each selection. While it is null, onWheelSelected
     * skips the posted notification.
     */
    private var listener: OnDatimeSelectedListener? = null

    /**
     * Set only by setRangeAndDefault, and so also by setRange and onVisibilityChanged. While both
     * stay null, making the view visible applies a fallback range.
     */
    var startValue: Lunar? = null
        private set
    var endValue: Lunar? = null
        private set

    override fun onInit(context: Context) {
        dateWheelLayout = findViewById(R.id.n1)
        timeWheelLayout = findViewById(R.id.o1)
        // Both children start with reset on linkage turned off; setBothResetWhenLinkage can switch
        // it on later.
        dateWheelLayout?.setResetWhenLinkage(false)
        timeWheelLayout?.setResetWhenLinkage(false)
    }

    override fun provideLayoutRes(): Int {
        return R.layout.o0
    }


    /**
     * Each wheel event is passed to both children, date layout first, and each child handles it in
     * its own way.
     */
    override fun onWheelLoopFinished(view: WheelView) {
        dateWheelLayout!!.onWheelLoopFinished(view)
        timeWheelLayout!!.onWheelLoopFinished(view)
    }

    override fun onWheelScrolled(view: WheelView, offset: Int) {
        dateWheelLayout!!.onWheelScrolled(view, offset)
        timeWheelLayout!!.onWheelScrolled(view, offset)
    }

    override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
        dateWheelLayout!!.onWheelScrollStateChanged(view, state)
        timeWheelLayout!!.onWheelScrollStateChanged(view, state)
    }

    override fun onWheelSelected(view: WheelView, position: Int) {
        dateWheelLayout!!.onWheelSelected(view, position)
        timeWheelLayout!!.onWheelSelected(view, position)
        if (listener == null) {
            return
        }
        // post queues notifyDatimeSelected as a later message on the view's queue. It therefore
        // runs after both children have finished handling this selection, so the listener reads
        // the values they ended up with.
        timeWheelLayout!!.post(Runnable { notifyDatimeSelected() })
    }

    /**
     * Reads year, month and day from the date layout and hour, minute and second from the time
     * layout. The nullable date getters are unwrapped with !!.
     */
    private fun notifyDatimeSelected() {

        listener!!.onDatimeSelected(
            dateWheelLayout!!.selectedYear!!,
            dateWheelLayout!!.selectedMonth!!,
            dateWheelLayout!!.selectedDay!!,
            timeWheelLayout!!.selectedHour,
            timeWheelLayout!!.selectedMinute,
            timeWheelLayout!!.selectedSecond
        )

    }

    /**
     * Builds a new list on each call, with the date layout's wheels first and the time layout's
     * wheels after them.
     */
    override fun provideWheelViews(): List<WheelView> {
        val wheelViewList: MutableList<WheelView> = ArrayList()
        wheelViewList.addAll(dateWheelLayout!!.provideWheelViews())
        wheelViewList.addAll(timeWheelLayout!!.provideWheelViews())
        return wheelViewList
    }

    /**
     * 设置日期的 label 文本，如“年”、“月”、“日”的中文
     * The label text for setting the date, such as the Chinese "year", "month", "day"
     *
     */
    fun setDateLabels(yearLabel: CharSequence?, monthLabel: CharSequence?, dayLabel: CharSequence?) {
        dateWheelLayout!!.setYearLabel(yearLabel, monthLabel, dayLabel)
    }

    fun setTimeLabels(
        hourLabel: CharSequence?,
        minuteLabel: CharSequence?,
        secondLabel: CharSequence?
    ) {
        timeWheelLayout!!.setTimeLabel(
            hourLabel,
            minuteLabel,
            secondLabel
        )
    }


    /**
     * 设置默认选中的年月日时分[Lunar]
     * Setting the Lunar which selected by default
     *
     */
    fun setDefaultValue(defaultValue: Lunar?) {
        // A null default becomes Lunar(), the current moment. The hour, minute and second of that
        // same Lunar become the time default, so the date and time parts come from one value.
        val yMD = defaultValue ?: Lunar()
        dateWheelLayout!!.setDefaultValue(
            yMD
        )

        val hms = TimeEntity.target(yMD.hour, yMD.minute, yMD.second)
        timeWheelLayout!!.setDefaultValue(
            hms
        )
    }


    fun setDateFormatter(formatter: DateFormatter?) {
        dateWheelLayout!!.setDateFormatter(formatter)
    }

    fun setTimeFormatter(formatter: TimeFormatter?) {
        timeWheelLayout!!.setTimeFormatter(formatter)
    }

    fun setOnDatimeSelectedListener(listener: OnDatimeSelectedListener?) {
        this.listener = listener
    }

    /**
     * 获取年的滚轮
     * The year wheel view
     *
     */
    val yearWheelView: NumberWheelView
        get() = dateWheelLayout!!.yearWheelView

    /**
     * 获取月的滚轮
     * The month wheel view
     *
     */
    val monthWheelView: NumberWheelView
        get() = dateWheelLayout!!.monthWheelView

    /**
     * 获取日的滚轮
     * The day wheel view
     *
     */
    val dayWheelView: NumberWheelView
        get() = dateWheelLayout!!.dayWheelView

    /**
     * 获取时的滚轮
     * The hour wheel view
     *
     */
    val hourWheelView: NumberWheelView
        get() = timeWheelLayout!!.hourWheelView

    /**
     * 获取分的滚轮
     * The minute wheel view
     *
     */
    val minuteWheelView: NumberWheelView
        get() = timeWheelLayout!!.minuteWheelView

    /**
     * 获取选中的年
     * The selected year
     *
     */
    val selectedYear: Int
        get() = dateWheelLayout!!.getSelectedYear()

    /**
     * 获取选中的月
     * The selected month
     *
     */
    val selectedMonth: Int
        get() = dateWheelLayout!!.getSelectedMonth()

    /**
     * 获取选中的日
     * The selected day
     *
     */
    val selectedDay: Int
        get() = dateWheelLayout!!.getSelectedDay()

    /**
     * 获取选中的小时
     * The selected hour
     *
     */
    val selectedHour: Int
        get() = timeWheelLayout!!.selectedHour

    /**
     * 获取选中的分钟
     * The selected minute
     *
     */
    val selectedMinute: Int
        get() = timeWheelLayout!!.selectedMinute

    /**
     * 设置开始和结束时间范围
     * Setting the start and end time range
     *
     */
    fun setRange(
        startLunar: Lunar?,
        endLunar: Lunar?
    ) {
        setRangeAndDefault(startLunar, endLunar, null)
    }

    /**
     * 设置开始时间、结束时间范围和默认时间
     * Setting the range and default time
     *
     */
    fun setRangeAndDefault(
        startLunar: Lunar?,
        endLunar: Lunar?,
        defaultLunar: Lunar?
    ) {
        // Fallbacks are: a missing start becomes now, a missing end becomes now plus 3650 days
        // (about ten years), and a missing default becomes the start. For example, setRange(null,
        // null) selects the current date and time, and the last selectable day is about ten years
        // ahead.
        val newStartLunar = startLunar ?: Lunar()
        val newEndLunar = endLunar ?: Lunar().next(3650)
        var newDefaultLunar = defaultLunar ?: newStartLunar
        val hms = TimeEntity.target(
            newDefaultLunar.hour,
            newDefaultLunar.minute,
            newDefaultLunar.second
        )
        dateWheelLayout!!.setRange(newStartLunar, newEndLunar, newDefaultLunar)
        // The time layout gets no bounds, only the default time taken from the default Lunar.
        timeWheelLayout!!.setRange(null, null, hms)
        // Recording the applied range stops onVisibilityChanged from replacing it with its
        // fallback.
        startValue = newStartLunar
        endValue = newEndLunar
    }

    /**
     * 在布局可见的情况下确保已初始化时间范围。
     * Make sure that the time range has been initialized when the layout is visible
     *
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) {
            return
        }
        // A range already applied through setRange or setRangeAndDefault is kept. Only a layout
        // shown before any range is set gets the fallback below.
        if (startValue != null || endValue != null) {
            return
        }
        // This fallback spans 3650 * 10 = 36500 days from now, which is wider than the 3650 days
        // used when only endLunar is null.
        setRangeAndDefault(
            Lunar(),
            Lunar().next(3650 * 10),
            Lunar()
        )
    }


    /**
     * 设置日期和时间滑动时的联动效果开关，即否切换月或年份时重置日期，切换日期时重置时间
     * Setting the linkage between scrolling the date and the time
     *
     */
    fun setBothResetWhenLinkage(isResetWhenDate: Boolean, isResetWhenTime: Boolean) {
        // Replaces the false value that onInit set for both children.
        dateWheelLayout!!.setResetWhenLinkage(isResetWhenDate)
        timeWheelLayout!!.setResetWhenLinkage(isResetWhenTime)
    }

    /**
     * 设置日期格式：年月日、年月、月日、年、月、日...
     * Set date format: year-month-day, year-month, month-day, year, month, day...
     *
     */
    fun setDateMode(mode: Int) {
        dateWheelLayout!!.setDateMode(mode)
    }

    /**
     * 设置时间格式：时分秒、时分、分秒、时、分、秒...
     * Set time format: hour-minute-second, hour-minute, minute-second, hour, minute, second...
     *
     */
    fun setTimeMode(mode: Int) {
        timeWheelLayout!!.setTimeMode(mode)
    }
}
