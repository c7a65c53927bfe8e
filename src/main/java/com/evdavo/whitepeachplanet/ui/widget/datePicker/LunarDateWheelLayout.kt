/*
 * Shows a lunar date as three linked wheels for year, month and day, each limited to the span from
 * startValue to endValue. setRange stores the bounds and the wanted selection, then updateYears,
 * updateMonths and updateDays run in turn, each clamping its part of the selection and filling its
 * wheel. A pick on a wheel stores the new value, may clear the lower fields, reruns the chain from
 * that level and posts the full date to the listener. The wheel and label fields are lateinit, so
 * onInit must bind them before any other method uses them.
 */
package com.evdavo.whitepeachplanet.ui.widget.datePicker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.R
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener
import com.github.gzuliyujiang.wheelpicker.impl.SimpleDateFormatter
import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.LunarYear
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.math.max
import kotlin.math.min

class LunarDateWheelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseWheelLayout(context, attrs, defStyleAttr) {

    lateinit var yearWheelView: NumberWheelView
    lateinit var monthWheelView: NumberWheelView
    lateinit var dayWheelView: NumberWheelView
    lateinit var yearLabelView: TextView
    lateinit var monthLabelView: TextView
    lateinit var dayLabelView: TextView

    /**
     * Bounds are set only by setRange, so setDefaultValue and the update methods throw
     * UninitializedPropertyAccessException until it has run.
     */
    lateinit var startValue: Lunar
    lateinit var endValue: Lunar
    /**
     * Holds the wanted selection between updates; null makes the next update pick the first
     * allowed value at that level.
     */
    var selectedYear: Int? = null
    var selectedMonth: Int? = null
    var selectedDay: Int? = null
    private var onDateSelectedListener: OnDateSelectedListener? = null
    private var resetWhenLinkage = true

    /**
     * This and the next two getters read the wheels' current items, not the selected fields.
     */
    fun getSelectedYear(): Int {
        return yearWheelView.getCurrentItem<Int>()
    }

    fun getSelectedMonth(): Int {
        return monthWheelView.getCurrentItem<LunarMonth>().month
    }

    fun getSelectedDay(): Int {
        return dayWheelView.getCurrentItem<Int>()
    }

    /**
     * Sets the year, month and day labels in that order.
     */
    fun setYearLabel(label: CharSequence?, month: CharSequence?, day: CharSequence?) {
        yearLabelView.text = label
        monthLabelView.text = month
        dayLabelView.text = day
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        onDateSelectedListener = listener
    }

    fun setResetWhenLinkage(resetWhenLinkage: Boolean) {
        this.resetWhenLinkage = resetWhenLinkage
    }

    fun setRange(start: Lunar?, end: Lunar?) {
        setRange(start, end, null)
    }

    /**
     * The check passes when both dates give the same millisecond, so a range of one instant is
     * allowed.
     */
    fun setRange(start: Lunar?, end: Lunar?, defaultValue: Lunar?) {
        val fixedStart = start ?: Lunar()
        val fixedEnd = end ?: Lunar().next(3650)
        if (fixedEnd.toEpochMilli() < fixedStart.toEpochMilli()) {
            throw IllegalArgumentException("Ensure the start date is less than the end date")
        }
        startValue = fixedStart
        endValue = fixedEnd
        if (defaultValue != null) {
            selectedYear = defaultValue.year
            selectedMonth = defaultValue.month
            selectedDay = defaultValue.day
        } else {
            selectedYear = null
            selectedMonth = null
            selectedDay = null
        }
        updateYears()
    }

    /**
     * While one wheel is offset from rest, the other two are disabled; they are enabled again once
     * it reports offset 0.
     */
    override fun onWheelScrolled(view: WheelView, offset: Int) {
        when (view.id) {
            R.id.S0 -> {
                monthWheelView.isEnabled = offset == 0
                dayWheelView.isEnabled = offset == 0
            }

            R.id.P0 -> {
                yearWheelView.isEnabled = offset == 0
                dayWheelView.isEnabled = offset == 0
            }

            R.id.N0 -> {
                yearWheelView.isEnabled = offset == 0
                monthWheelView.isEnabled = offset == 0
            }
        }
    }

    /**
     * Ids match the wheels bound in onInit: S0 is year, P0 is month, N0 is day.
     */
    override fun onWheelSelected(view: WheelView, position: Int) {
        when (view.id) {
            R.id.S0 -> {
                selectedYear = yearWheelView.getItem<Int?>(position)
                // When resetWhenLinkage is false, the old month and day are kept; updateMonths
                // uses the first allowed month if the old one is absent, and updateDays clamps the
                // day.
                if (resetWhenLinkage) {
                    selectedMonth = null
                    selectedDay = null
                }
                updateMonths(selectedYear!!)
                postDateSelected()
            }

            R.id.P0 -> {
                selectedMonth = monthWheelView.getItem<LunarMonth>(position).month
                if (resetWhenLinkage) {
                    selectedDay = null
                }
                // updateDays needs the month's position in the full year, not its month value, and
                // relies on selectedMonth having been set just above.
                updateDays(selectedYear!!, getMonthsWithIndex(selectedYear!!, selectedMonth).second)
                postDateSelected()
            }

            R.id.N0 -> {
                selectedDay = dayWheelView.getItem<Int?>(position)
                postDateSelected()
            }
        }
    }

    @SuppressLint("CustomViewStyleable")
    override fun onAttributeSet(context: Context, attrs: AttributeSet?) {
        // The int at E goes to setDateMode, and the strings at H, G and F become the year, month
        // and day labels.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.D)
        setDateMode(ta.getInt(R.styleable.E, 0))
        val yearLabel = ta.getString(R.styleable.H)
        val monthLabel = ta.getString(R.styleable.G)
        val dayLabel = ta.getString(R.styleable.F)
        ta.recycle()
        setYearLabel(yearLabel, monthLabel, dayLabel)
        setDateFormatter(SimpleDateFormatter())
    }

    override fun onInit(context: Context) {
        yearWheelView = findViewById(R.id.S0)
        monthWheelView = findViewById(R.id.P0)
        dayWheelView = findViewById(R.id.N0)
        yearLabelView = findViewById(R.id.R0)
        monthLabelView = findViewById(R.id.O0)
        dayLabelView = findViewById(R.id.M0)
    }

    override fun provideLayoutRes(): Int {
        return R.layout.o
    }

    override fun provideWheelViews(): List<WheelView> {
        return listOf(yearWheelView, monthWheelView, dayWheelView)
    }

    fun updateYears() {
        // min and max keep the wheel range ordered whichever bound has the larger year.
        val minYear = min(startValue.year, endValue.year)
        val maxYear = max(startValue.year, endValue.year)
        if (selectedYear == null) {
            selectedYear = minYear
        } else {
            // Clamps a kept year into range, e.g. 2035 with bounds 2020 to 2030 becomes 2030.
            selectedYear = max(selectedYear!!, minYear)
            selectedYear = min(selectedYear!!, maxYear)
        }
        yearWheelView.setRange(minYear, maxYear, 1)
        yearWheelView.setDefaultValue(selectedYear)
        updateMonths(selectedYear!!)
    }

    fun updateMonths(year: Int) {
        val firstMonth: Int
        var lastMonth: Int
        // firstMonth and lastMonth are positions in the year's monthsInYear. For example, if the
        // start month sits at position 3 and the end lies in a later year with 12 entries,
        // positions 3 to 11 give nine months.
        if (year == startValue.year) {
            val temp = getMonthsWithIndex(year, startValue.month)
            firstMonth = temp.second
            lastMonth = if (year == endValue.year) getMonthsWithIndex(year, endValue.month).second else temp.first.size - 1
        } else if (year == endValue.year) {
            firstMonth = 0
            lastMonth = getMonthsWithIndex(year, endValue.month).second
        } else {
            firstMonth = 0
            lastMonth = getMonthsWithIndex(year).first.size - 1
        }
        // Stops subList from getting a toIndex more than one below fromIndex by widening to the
        // single start month.
        if (lastMonth + 1 < firstMonth) {
            lastMonth = firstMonth
        }
        // This index comes from the allowed months. It is 0 when selectedMonth is null or not among them.
        val temp = getMonthsWithIndex(year, selectedMonth)
        val months = temp.first.subList(firstMonth, lastMonth + 1)
        val selectedIndex = max(indexOfMonth(months, selectedMonth), 0)
        // selectedMonth must be set here because updateDays compares it with the bound months.
        selectedMonth = months[selectedIndex].month
        monthWheelView.setData(months, selectedIndex)
        // Adding firstMonth turns the position in the cut list back into a position in the full
        // year, e.g. 3 + 2 = 5.
        updateDays(year, firstMonth + selectedIndex)
    }

    /**
     * monthIndex picks the day count, while the month compared with the bounds is selectedMonth,
     * so callers set selectedMonth first.
     */
    fun updateDays(year: Int, monthIndex: Int) {
        val dayList = getDaysInMonth(year, monthIndex)
        val firstDay: Int
        val lastDay: Int
        val month = selectedMonth
        // Start and end fall in the same month, so both ends of the day range are cut.
        if (selectedYear == startValue.year && month == startValue.month && year == endValue.year && month == endValue.month) {
            firstDay = startValue.day
            lastDay = endValue.day
        } else if (year == startValue.year && month == startValue.month) {
            firstDay = startValue.day
            lastDay = dayList.last()
        } else if (year == endValue.year && month == endValue.month) {
            firstDay = 1
            lastDay = endValue.day
        } else {
            firstDay = 1
            lastDay = dayList.last()
        }
        if (selectedDay == null) {
            selectedDay = firstDay
        } else {
            // Clamps a kept day, e.g. 3 becomes 15 when the start day is 15 in the start month.
            selectedDay = max(selectedDay!!, firstDay)
            selectedDay = min(selectedDay!!, lastDay)
        }
        dayWheelView.setRange(firstDay, lastDay, 1)
        dayWheelView.setDefaultValue(selectedDay)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Fills a default range only if the view is shown before any setRange call.
        if (visibility == VISIBLE && !this::startValue.isInitialized && !this::endValue.isInitialized) {
            setRange(Lunar(), Lunar().next(3650), Lunar())
        }
    }

    /**
     * monthIndex is a position in monthsInYear, not a month number; a month of 29 days yields 1 to
     * 29.
     */
    fun getDaysInMonth(year: Int, monthIndex: Int): List<Int> {
        val lunarYear = LunarYear.fromYear(year)
        val lunarMonth = lunarYear.monthsInYear[monthIndex]
        val max = lunarMonth.dayCount
        val days = ArrayList<Int>(max)
        for (i in 1..max) {
            days.add(i)
        }
        return days
    }

    // Returns all months of the lunar year and the index of the given month (0 when none is given, -1 when absent)
    fun getMonthsWithIndex(year: Int, month: Int? = null): Pair<List<LunarMonth>, Int> {
        val lunarYear = LunarYear.fromYear(year)
        val months = lunarYear.monthsInYear
        var index = 0
        if (month != null) {
            index = months!!.indexOfFirst { it.month == month }
        }
        return Pair(months, index)
    }

    /**
     * Returns -1 when the month is null or absent; updateMonths turns that into 0.
     */
    fun indexOfMonth(months: List<LunarMonth>, month: Int?): Int {
        return months.indexOfFirst { it.month == month }
    }

    /**
     * A null formatter leaves the current formatters in place.
     */
    fun setDateFormatter(formatter: DateFormatter?) {
        if (formatter == null) {
            return
        }
        yearWheelView.setFormatter { value ->
            formatter.formatYear(value as Int)
        }
        // The month wheel holds LunarMonth items after setData, so those are formatted by their
        // month value; plain Int items are also accepted.
        monthWheelView.setFormatter { value ->
            if (value is LunarMonth) {
                formatter.formatMonth(value.month)
            } else {
                formatter.formatMonth(value as Int)
            }
        }
        dayWheelView.setFormatter { value ->
            formatter.formatDay(value as Int)
        }
    }

    // -1 hides every wheel, 2 hides the year wheel, 1 hides the day wheel
    fun setDateMode(mode: Int) {
        // Everything is made visible first, so a later call with another mode undoes earlier
        // hiding; any mode besides -1, 2 and 1 shows all wheels.
        yearWheelView.visibility = VISIBLE
        yearLabelView.visibility = VISIBLE
        monthWheelView.visibility = VISIBLE
        monthLabelView.visibility = VISIBLE
        dayWheelView.visibility = VISIBLE
        dayLabelView.visibility = VISIBLE
        if (mode == -1) {
            yearWheelView.visibility = GONE
            yearLabelView.visibility = GONE
            monthWheelView.visibility = GONE
            monthLabelView.visibility = GONE
            dayWheelView.visibility = GONE
            dayLabelView.visibility = GONE
        } else if (mode == 2) {
            yearWheelView.visibility = GONE
            yearLabelView.visibility = GONE
        } else if (mode == 1) {
            dayWheelView.visibility = GONE
            dayLabelView.visibility = GONE
        }
    }

    /**
     * Keeps the current bounds and only replaces the selection.
     */
    fun setDefaultValue(defaultValue: Lunar?) {
        setRange(startValue, endValue, defaultValue)
    }

    fun postDateSelected() {
        if (onDateSelectedListener == null) {
            return
        }
        // The posted block reads the selected fields when it runs, not when it is posted, so
        // changes made before it runs are what the listener gets.
        dayWheelView.post {
            onDateSelectedListener!!.onDateSelected(selectedYear!!, selectedMonth!!, selectedDay!!)
        }
    }

    /**
     * Converts through the solar date at minute precision, read as UTC; setRange uses it only to
     * order the two bounds.
     */
    fun Lunar.toEpochMilli(): Long {
        val solar = this.solar
        return LocalDateTime.of(
            solar.year,
            solar.month,
            solar.day,
            solar.hour,
            solar.minute
        ).toInstant(ZoneOffset.UTC).toEpochMilli()
    }

}
