/*
 * Shows a solar date-time wheel picker, inflated through data binding, behind the IDateTimePicker
 * interface. configureWheels applies the range and default taken from DateTimeConfig, along with
 * the layout weights and formatters. After that, setDefaultSelect can move the selection to a time
 * parsed from a string, and getSelectData reads the current wheels back as a LocalDateTime.
 */
package com.evdavo.whitepeachplanet.ui.widget.datePicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ViewSolarDateTimePickerBinding
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import evdavo.taobaibai.base.utils.DateUtils
import java.time.LocalDateTime

class SolarDateTimePicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) :
  ConstraintLayout(context, attrs, defStyleAttr), IDateTimePicker {
  var mBinding: ViewSolarDateTimePickerBinding? = null

  init {
    // Inflates the layout and attaches it to this view, so mBinding is set once the constructor
    // finishes.
    mBinding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.A0,
      this,
      true
    )
  }

  fun configureWheels() {
    val startValue = DateTimeConfig.minDatetime()
    val defaultValue = DateTimeConfig.defaultDatetime()
    val endValue = DateTimeConfig.maxDatetime()
    mBinding?.apply {
      val layout = pickerTimeWheel
      // Weights of 0.38 and 0.62 give the date and time halves about a 38 to 62 share of the space
      // their parent LinearLayout distributes.
      val dateLayoutParams = LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT,
        0.38f
      )
      val timeLayoutParams = LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT,
        0.62f
      )
      layout.getDateWheelLayout().layoutParams = dateLayoutParams
      layout.getTimeWheelLayout().layoutParams = timeLayoutParams
      layout.setRange(startValue, endValue)
      layout.setDefaultValue(defaultValue)
      layout.setDateFormatter(UnitDateFormatter())
      layout.setTimeFormatter(AiUnitTimeFormatter())
      layout.setResetWhenLinkage(false, false)
    }
  }


  override fun setDefaultSelect(defaultData: String) {
    // An empty string leaves the current selection unchanged. Any other string is parsed with the
    // pattern yyyy-MM-dd HH:mm, and the result is split into a DateEntity and a TimeEntity.
    if (defaultData.isNotEmpty()) {
      val timeDate = DateUtils.parseDateWithFormat(defaultData, "yyyy-MM-dd HH:mm")
      val selectDate = DateEntity.target(timeDate)
      val selectTime = TimeEntity.target(timeDate)
      val defaultValue = DatimeEntity()
      defaultValue.date = selectDate
      defaultValue.time = selectTime
      mBinding?.apply {
        pickerTimeWheel?.setDefaultValue(defaultValue)
      }
    }
  }

  /**
   * Returns null when the binding is absent. Seconds are not read, and LocalDateTime.of with five
   * fields sets seconds to zero. LocalDateTime.of also throws a DateTimeException if the wheels
   * hold an impossible date.
   */
  override fun getSelectData(): LocalDateTime? {
    return mBinding?.run {
      LocalDateTime.of(
        pickerTimeWheel.selectedYear,
        pickerTimeWheel.selectedMonth,
        pickerTimeWheel.selectedDay,
        pickerTimeWheel.selectedHour,
        pickerTimeWheel.selectedMinute
      )
    }
  }


}
