/*
 * Lays out appointment days as fixed-width cells, sized so seven fit across the screen, and lets
 * the user pick one available day. The constructor marks the initially selected day. Binding
 * styles each cell by state in priority order: expired, rest, full, then selected or plain. A
 * click on an available, unselected day moves the single selection, rebinds every row and reports
 * the day's `workDate`. `OrderTimeDayItemDecor` supplies the gaps that the width calculation
 * subtracts.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.`fun`.getScreenWidth
import com.evdavo.whitepeachplanet.model.entity.OrderDate
import com.evdavo.whitepeachplanet.utils.DateUtils

/**
 * desc: 日期选择
 */
class OrderTimeDaySelectAdapter(dayList: List<OrderDate.Appointment>, initialSelectDate: String) : RecyclerView.Adapter<OrderTimeDaySelectAdapter.OrderTimeDayVh>() {
    /**
     * Receives only a newly chosen `workDate`. Clicks the guard rejects never reach it.
     */
    var dateSelectListener: Consumer<String>? = null
    /**
     * This is the caller's list itself, not a copy, so the `isSelected` writes below change the
     * caller's objects.
     */
    val appointments: List<OrderDate.Appointment> = dayList

    /**
     * If no `workDate` matches, nothing starts selected. If several match, all of them are
     * flagged.
     */
    init {
        appointments.forEach {
            it.isSelected = it.workDate == initialSelectDate
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OrderTimeDayVh, position: Int) {
        val screenWidth = getScreenWidth(holder.itemView.context)
        val dividerWidth = 4f.dpToPx(holder.itemView.context)
        val horizontalPadding = 16f.dpToPx(holder.itemView.context)
        // Subtracts 16dp padding on each side and six 4dp gaps, then splits the rest seven ways.
        // Example at 3x density on a 1080px screen: (1080 − 96 − 72) / 7 ≈ 130.3, which `toInt`
        // truncates to 130px.
        val imageWidth =
            (screenWidth - horizontalPadding * 2 - (dividerWidth * 6)) / 7 // 计算图片宽度

        holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.LayoutParams)
            .apply {
                width = imageWidth.toInt()
            }
        val orderDate = appointments.get(position)
        holder.weekView.setText(DateUtils.getShortWeekdayName(orderDate.week))
        // `workDate` must have at least three dash-separated parts, as in yyyy-MM-dd. Only the
        // second and third parts are shown, and a shorter string throws
        // `IndexOutOfBoundsException`.
        val split = orderDate.workDate.split("-")
        holder.dateView.setText("${split[1]}-${split[2]}")
        // Expiry is checked first, so a day that is expired and also rest or full always gets the
        // expired styling and an empty count.
        if (orderDate.isExpire) {
            holder.itemView.setBackground(getDrawableRes(R.drawable.S2))
            holder.weekView.setTextColor(getColorRes(R.color.c0))
            holder.dateView.setTextColor(getColorRes(R.color.c0))
            holder.remainView.setTextColor(getColorRes(R.color.c0))
            holder.remainView.setText("")
        } else if(orderDate.isRest){
            holder.itemView.setBackground(getDrawableRes(R.drawable.S2))
            holder.weekView.setTextColor(getColorRes(R.color.c0))
            holder.dateView.setTextColor(getColorRes(R.color.c0))
            holder.remainView.setText("")
        } else{
            // Zero remaining slots marks the day as full, which overrides any selected styling.
            if (orderDate.remainAppointedCount == 0) {
                //已约满
                holder.remainView.setText("已约满")
                holder.itemView.setBackground(getDrawableRes(R.drawable.S2))
                holder.weekView.setTextColor(getColorRes(R.color.c0))
                holder.dateView.setTextColor(getColorRes(R.color.c0))
                holder.remainView.setTextColor(getColorRes(R.color.c0))
            } else {
                if (orderDate.isSelected) {
                    holder.itemView.setBackground(getDrawableRes(R.drawable.I3))
                    holder.weekView.setTextColor(getColorRes(R.color.g))
                    holder.dateView.setTextColor(getColorRes(R.color.g))
                    holder.remainView.setTextColor(getColorRes(R.color.g))
                } else {
                    holder.itemView.setBackground(getDrawableRes(R.drawable.b))
                    holder.weekView.setTextColor(getColorRes(R.color.L))
                    holder.dateView.setTextColor(getColorRes(R.color.r))
                    holder.remainView.setTextColor(getColorRes(R.color.r))
                }
                // The remaining count is shown for both selected and unselected available days.
                holder.remainView.setText("剩余${orderDate.remainAppointedCount}")
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTimeDayVh {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.f5, parent, false)
        return OrderTimeDayVh(view)
    }

    override fun getItemCount(): Int {
        return appointments.size
    }

    inner class OrderTimeDayVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val weekView: TextView
        val dateView: TextView
        val remainView: TextView

        init {
            weekView = itemView.findViewById(R.id.O2)
            dateView = itemView.findViewById(R.id.K2)
            remainView = itemView.findViewById(R.id.x8)
            // Ignores full, expired, rest or already-selected days, so clicking them changes
            // nothing and fires no callback.
            itemView.setDebouncedClickWithDefaults {
                val appointment = appointments.get(this.layoutPosition)
                if (appointment.remainAppointedCount == 0 || appointment.isSelected || appointment.isExpire || appointment.isRest ) return@setDebouncedClickWithDefaults
                // Clearing every flag before setting one keeps at most one day selected.
                // `notifyDataSetChanged` is used because the previously selected position is not
                // tracked.
                appointments.forEach {
                    it.isSelected = false
                }
                appointments.get(this.layoutPosition).isSelected = true
                notifyDataSetChanged()
                // The callback runs after the refresh, so the list already shows the new selection
                // when the listener sees it.
                dateSelectListener?.accept(appointments.get(this.layoutPosition).workDate)
            }
        }
    }

    /**
     * Adds a 4dp left gap before every item except the first. These are the six gaps the
     * cell-width calculation subtracts.
     */
    class OrderTimeDayItemDecor() : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            if (layoutParams.viewLayoutPosition == 0) {
                outRect.left = 0
            } else {
                outRect.left = 4f.dpToPx(view.context).toInt()
            }
        }
    }
}
