/*
 * Subclass of the library TimeWheelLayout, used as the time half of the lunar date-time layout.
 * Its only override, provideWheelViews, just returns the superclass's wheels.
 */
package com.evdavo.whitepeachplanet.ui.widget.datePicker

import android.content.Context
import android.util.AttributeSet
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView

class LunarTimeWheelLayout  @JvmOverloads  constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : TimeWheelLayout(
  context,
  attrs,
  defStyleAttr
) {
  override fun provideWheelViews(): List<WheelView> {
    return super.provideWheelViews()
  }


}
