/*
 * Shows a wheel picker dialog for a date and time and reports the minute the user confirms.
 * showWithTime stores an optional starting time, which initData splits to preset each wheel.
 * initView fixes the range, the width split, the unit formatters and a default of now, and wires
 * the confirm view. Confirming builds a LocalDateTime from the selected wheels, adds a GMT label
 * from the default time zone, calls onTimeConfirmed and closes the dialog.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.app.Activity

import com.evdavo.biz.R
import com.evdavo.biz.databinding.DialogDateTimePickerBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.github.gzuliyujiang.wheelpicker.impl.UnitTimeFormatter

import java.time.LocalDateTime

class DateTimePickerDialog(activity: Activity) : BaseBottomDialog<DialogDateTimePickerBinding>(activity) {
    /**
     * When this is null, confirming only closes the dialog.
     */
    var onTimeConfirmed: ((LocalDateTime, String) -> Unit)? = null

    /**
     * 初始时间（字符串格式 yyyy-M-d HH:mm）
     */
    var initialTime: String? = null

    override fun getLayoutId(): Int = R.layout.v

    /**
     * 显示弹窗并设置初始时间
     */
    fun showWithTime(time: String? = null) {
        // Passing null also clears a time stored by an earlier call.
        initialTime = time
        show()
    }

    override fun initData() {
        val timeStr = initialTime
        // Example: "2024-3-5 09:30" yields 2024, 3, 5, 9 and 30 for the five wheels. Text that
        // does not split into exactly two, three and two pieces is ignored, and a non-numeric
        // piece makes toInt throw.
        timeStr?.let {
            val wheel = binding.pickerTimeWheel
            val parts = it.split(" ")
            if (parts.size == 2) {
                val dateParts = parts[0].split("-")
                if (dateParts.size == 3) {
                    val (year, month, day) = dateParts
                    val timeParts = parts[1].split(":")
                    if (timeParts.size == 2) {
                        val (hour, minute) = timeParts
                        // initView's picker-wide setDefaultValue(now) acts on the same wheels, so
                        // whichever runs last decides what is shown.
                        wheel.yearWheelView.setDefaultValue(year.toInt())
                        wheel.monthWheelView.setDefaultValue(month.toInt())
                        wheel.dayWheelView.setDefaultValue(day.toInt())
                        wheel.hourWheelView.setDefaultValue(hour.toInt())
                        wheel.minuteWheelView.setDefaultValue(minute.toInt())
                    }
                }
            }
        }
    }

    override fun initView() {
        // 范围
        val startDateTime = DatimeEntity().apply {
            date = DateEntity.target(1900, 1, 1)
            time = TimeEntity.target(0, 0, 0)
        }
        val endDateTime = DatimeEntity().apply {
            date = DateEntity.target(2100, 12, 31)
            time = TimeEntity.target(23, 59, 0)
        }
        binding.pickerTimeWheel.apply {
            // 动态调整日期:时间比例
            // 日期区域占 38%（0.38权重），时间区域占 62%（0.62权重）
            val dateParams = android.widget.LinearLayout.LayoutParams(
                0,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                0.38f // 日期区域权重0.38
            )
            val timeParams = android.widget.LinearLayout.LayoutParams(
                0,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                0.62f // 时间区域权重0.62
            )
            // A zero width with weights lets a LinearLayout parent share its width 38:62 between
            // the date and time wheels.
            binding.pickerTimeWheel.dateWheelLayout.layoutParams = dateParams
            binding.pickerTimeWheel.timeWheelLayout.layoutParams = timeParams

            setRange(startDateTime, endDateTime)
            setDefaultValue(DatimeEntity.now())  // 使用静态方法获取当前日期时间
            setDateFormatter(UnitDateFormatter())  // 使用单位格式化 (显示"年""月""日")
            setTimeFormatter(UnitTimeFormatter())  // 使用单位格式化 (显示"时""分")
        }
        binding.tvPickerSure.setDebouncedClickWithDefaults{
            // Seconds are not read, so the result always has second 0.
            val localDateTime = LocalDateTime.of(
                binding.pickerTimeWheel.selectedYear,
                binding.pickerTimeWheel.selectedMonth,
                binding.pickerTimeWheel.selectedDay,
                binding.pickerTimeWheel.selectedHour,
                binding.pickerTimeWheel.selectedMinute,
            )
            // 获取当前时区
            val timezone = java.util.TimeZone.getDefault()
            // 转换为小时（gmt='GMT+8'）
            val timezoneOffset = timezone.rawOffset / (1000 * 60 * 60)
            // rawOffset is in milliseconds, so 28,800,000 / 3,600,000 gives 8 and "GMT+8", while
            // -18,000,000 gives -5, which keeps its own minus sign as "GMT-5".
            onTimeConfirmed?.invoke(localDateTime, "GMT${if (timezoneOffset < 0) "" else "+"}$timezoneOffset")
            dismiss()
        }
    }
}
