/*
 * A lunar date-time picker that returns solar LocalDateTime values. It inflates a data-binding
 * layout into itself, holding pickerTimeWheel. setupRange applies DateTimeConfig's lunar bounds
 * and default along with the lunar date and unit time formatters. setDefaultSelect parses a
 * "yyyy-MM-dd HH:mm" string, converts it to Lunar and selects it. getSelectData reads the selected
 * lunar fields with seconds fixed at 0, converts them to solar with Lunar.fromYmdHms(...).solar
 * and builds a LocalDateTime. It returns null only when mBinding is null.
 */
package com.evdavo.whitepeachplanet.ui.widget.datePicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ViewLunarDateTimePickerBinding
import com.nlf.calendar.Lunar
import evdavo.taobaibai.base.utils.DateUtils
import java.time.LocalDateTime

/**
 * 农历日历日期时间选择器，用于选择农历日期，只支持显示时分
 */
class LunarDateTimePicker : LinearLayout, IDateTimePicker {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var mBinding: ViewLunarDateTimePickerBinding? = null

    init {
        // With attachToParent set to true, the inflated layout becomes a child of this
        // LinearLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_lunar_date_time_picker, this, true)
    }

    // 设置范围和初始显示日期
    fun setupRange() {
        val minEntity = DateTimeConfig.minLunar()
        val maxEntity = DateTimeConfig.maxLunar()
        val defaultEntity = DateTimeConfig.defaultLunar()
        mBinding?.apply {
            pickerTimeWheel.apply {
                setRangeAndDefault(minEntity, maxEntity, defaultEntity)
                setDateFormatter(LunarDateFormatter())
                // The time formatter is set only when the wheel exposes a timeWheelLayout.
                timeWheelLayout?.setTimeFormatter(AiUnitTimeFormatter())
            }
        }
    }

    override fun setDefaultSelect(defaultSelect: String) {
        // An empty string leaves the current selection unchanged.
        if (defaultSelect.isEmpty()) {
            return
        }
        // The string must match this pattern exactly; the parsed Date is then read as a lunar date
        // for the wheel.
        val date = DateUtils.parseDateWithFormat(defaultSelect, "yyyy-MM-dd HH:mm")
        val lunarDate = Lunar(date)
        mBinding?.pickerTimeWheel?.setDefaultValue(lunarDate)
    }

    override fun getSelectData(): LocalDateTime? {
        return mBinding?.run {
            // Seconds are passed as 0 because the wheel shows only hours and minutes.
            Lunar.fromYmdHms(
                pickerTimeWheel.selectedYear,
                pickerTimeWheel.selectedMonth,
                pickerTimeWheel.selectedDay,
                pickerTimeWheel.selectedHour,
                pickerTimeWheel.selectedMinute,
                0
            ).solar.let {
                // The result uses the converted solar fields, so it is a Gregorian date-time with
                // seconds at 0.
                LocalDateTime.of(it.year, it.month, it.day, it.hour, it.minute)
            }
        }
    }
}
