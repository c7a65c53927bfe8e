/*
 * Bottom-anchored dialog, 310 dp wide, for picking a date and time on either a solar or a lunar
 * wheel page inside a ViewPager2, then passing the chosen LocalDateTime and the device's GMT
 * offset text to onConfirm. The adapter creates one picker per page and stores it in solarPicker
 * or lunarPicker, where getPicker looks it up by page index. selectedTime is the shared text that
 * seeds each picker when it is bound or attached, and it is rewritten on every page switch so both
 * pages show the same moment.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.biz.R
import com.evdavo.biz.databinding.DialogSolarLunarPickerBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ui.widget.datePicker.IDateTimePicker
import com.evdavo.whitepeachplanet.ui.widget.datePicker.LunarDateTimePicker
import com.evdavo.whitepeachplanet.ui.widget.datePicker.SolarDateTimePicker
import evdavo.taobaibai.base.dialog.BaseDialog
import evdavo.taobaibai.base.utils.DateUtils
import java.time.LocalDateTime
import java.util.TimeZone

class SolarAndLunarPickerDialog(context: Context) : BaseDialog<DialogSolarLunarPickerBinding>(context) {

    override fun getLayoutId(): Int = R.layout.dialog_solar_lunar_picker

    override fun getWidth(): Int {
        return 310.dpToPixelsI(context)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    var selectedTime: String? = null
    var solarPicker: SolarDateTimePicker? = null
    var lunarPicker: LunarDateTimePicker? = null

    fun show(
        selectedTime: String? = null
    ) {
        this.selectedTime = selectedTime
        show()
    }

    override fun onDialogReady() {
        binding?.also { binding ->
            binding.vpDateTimePicker.adapter = DateTimePickerAdapter()
            // The old page's selection is read before setCurrentItem moves the pager, so the later
            // getPicker() call finds the target page's picker. If that picker has not been created
            // yet, it is null and instead picks up selectedTime when it is bound.
            binding.indicatorBg.onChangePosition = { position ->
                val originPicker =
                    getPicker(binding.vpDateTimePicker.currentItem)
                val time = originPicker?.getSelectData()
                binding.vpDateTimePicker.setCurrentItem(position, true)
                if (time != null) {
                    // Carry the time chosen on the previous page over to the new one
                    val formatted = DateUtils.formatLocalDateTime(time, "yyyy-MM-dd HH:mm")
                    selectedTime = formatted
                    getPicker()?.also {
                        it.setDefaultSelect(formatted)
                    }
                }
            }
            binding.vpDateTimePicker.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.indicatorBg.setSelectPosition(position)
                }
            })
            // With swiping off, pages change only through the indicator callback above, which is
            // what carries the time across.
            binding.vpDateTimePicker.isUserInputEnabled = false

            binding.tvPickerSure.setDebouncedClickWithDefaults {
                val time =
                    getPicker()?.getSelectData()
                // Raw UTC offset in whole hours
                val timezoneOffsetHours = TimeZone.getDefault().rawOffset / 3600000
                // Example: a rawOffset of 28800000 ms gives 8 and "GMT+8", and -18000000 gives
                // "GMT-5", where the minus sign comes from the number itself. Integer division
                // drops half hours, so 19800000 gives "GMT+5".
                onConfirm?.invoke(time, "GMT${if (timezoneOffsetHours >= 0) "+" else ""}${timezoneOffsetHours}")
                dismiss()
            }
        }
    }

    /**
     * Applies selectedTime to the current page's picker; this does nothing while that picker has
     * not been created.
     */
    override fun onAttached() {
        selectedTime?.also {
            getPicker()?.setDefaultSelect(it)
        }
    }

    inner class DateTimePickerAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            // Because the view type equals the position, type 0 is the solar page and 1 the lunar
            // page.
            if (viewType == 0) {
                solarPicker = SolarDateTimePicker(context)
                solarPicker?.layoutParams = createLayoutParams()
                return ViewHolder(solarPicker!!)
            } else {
                lunarPicker = LunarDateTimePicker(context)
                lunarPicker?.layoutParams = createLayoutParams()
                return ViewHolder(lunarPicker!!)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Each bind resets the picker's range and then applies selectedTime, so a rebound page
         * shows the latest shared time.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder.itemView as? SolarDateTimePicker)?.also { solarDateTimePicker ->
                solarDateTimePicker.configureWheels()
                selectedTime?.also {
                    solarDateTimePicker.setDefaultSelect(it)
                }
            }
            (holder.itemView as? LunarDateTimePicker)?.also { lunarDateTimePicker ->
                lunarDateTimePicker.setupRange()
                selectedTime?.also {
                    lunarDateTimePicker.setDefaultSelect(it)
                }
            }
        }
    }

    /**
     * Defaults to the pager's current page, which needs a non-null binding. Positions other than 0
     * and 1, or a page not yet created, give null.
     */
    fun getPicker(
        position: Int = binding!!.vpDateTimePicker.currentItem
    ): IDateTimePicker? {
        return when (position) {
            0 -> solarPicker
            1 -> lunarPicker
            else -> null
        }
    }

    fun createLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
    }

    var onConfirm: ((chosenTime: LocalDateTime?, timezoneText: String) -> Unit)? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
