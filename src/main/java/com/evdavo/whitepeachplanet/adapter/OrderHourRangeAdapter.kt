/*
 * Renders appointment periods as cells that show the start-end range and a status, and lets the
 * user pick one. Each cell's look depends on two facts: whether the period is already booked, and
 * whether DateUtils.isStartAfterMinutes accepts its date and start time with a margin of 10. Cells
 * that fail either check are greyed out and ignore taps. A tap on an open cell clears isSelected
 * on every period in the shared periods list, sets it on the tapped one and passes that period to
 * listener. OrderHourRangeItemDecor spaces the cells for a three-column grid.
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
import com.evdavo.whitepeachplanet.model.entity.OrderDate
import com.evdavo.whitepeachplanet.utils.DateUtils

/**
 * 选择服务时间range列表适配器
 */
class OrderHourRangeAdapter(val periods: MutableList<OrderDate.AppointedPeriod>) :
    RecyclerView.Adapter<OrderHourRangeAdapter.OrderHourRangeVh>() {

    /**
     * Receives the period just selected; while it is null, taps still change the selection but
     * nobody is told.
     */
    var listener: Consumer<OrderDate.AppointedPeriod>? = null
    /**
     * Keeps the first two colon-separated fields, so "09:30:00" becomes "09:30"; the input needs
     * at least one colon, or split[1] throws.
     */
    fun toHourMinute(time: String): String {
        val split = time.split(":")
        return "${split[0]}:${split[1]}"
    }
    inner class OrderHourRangeVh(itemView: View): RecyclerView.ViewHolder(itemView) {
        val timeView: TextView = itemView.findViewById(R.id.E4)
        val statusView: TextView = itemView.findViewById(R.id.ed)
        init {
            // The holder is passed instead of a captured position, so the tapped row is looked up
            // when the click happens.
            itemView.setDebouncedClickWithDefaults { onItemClick(this@OrderHourRangeAdapter, this, it) }
        }
        private fun onItemClick(adapter: OrderHourRangeAdapter, vh: OrderHourRangeVh, view: View) {
            val mData = adapter.periods[vh.layoutPosition]
            val isAfterRstAfterHere = DateUtils.isStartAfterMinutes(mData.localDate, mData.startTime, 10)
            // Booked or rejected periods leave the current selection untouched.
            if (mData.isAppointmented || !isAfterRstAfterHere){
                return
            }
            // Clearing every entry first keeps at most one period selected.
            adapter.periods.forEach {
                it.isSelected = false
            }
            mData.isSelected = true
            adapter.listener?.accept(mData)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OrderHourRangeVh, position: Int) {
        val item = periods[position]
        holder.timeView.text = toHourMinute(item.startTime) + "-" + toHourMinute(item.endTime)
        val startTimeAfterHere = DateUtils.isStartAfterMinutes(item.localDate, item.startTime, 10)
        // Booked periods read as full, rejected ones show no status, and the rest read as
        // available.
        holder.statusView.text = if (item.isAppointmented) "已约满" else if (!startTimeAfterHere) "" else "可预约"
        // Returning here skips the selected styling, so an unavailable period never looks selected
        // even when its flag is set.
        if (item.isAppointmented || !startTimeAfterHere) {
            holder.itemView.background = getDrawableRes(R.drawable.S2)
            holder.timeView.setTextColor(getColorRes(R.color.c0))
            holder.statusView.setTextColor(getColorRes(R.color.c0))
            return
        }
        if (item.isSelected) {
            holder.itemView.background = getDrawableRes(R.drawable.Z3)
            holder.timeView.setTextColor(getColorRes(R.color.j))
            holder.statusView.setTextColor(getColorRes(R.color.j))
        } else {
            holder.itemView.background = getDrawableRes(R.drawable.T2)
            holder.timeView.setTextColor(getColorRes(R.color.r))
            holder.statusView.setTextColor(getColorRes(R.color.L))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHourRangeVh {
        return OrderHourRangeVh(LayoutInflater.from(parent.context).inflate(R.layout.F3, parent, false))
    }

    override fun getItemCount(): Int {
        return periods.size
    }

    class OrderHourRangeItemDecor: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Despite its name, this holds the adapter position. Position 4 gives 4 % 3 = 1, so it
            // gets an 8dp left gap, and since it is past the first row it also gets an 8dp top
            // gap; position 3 starts a row, so it gets left 0 and top 8dp.
            val mLayoutManager = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            if (mLayoutManager % 3 == 0) {
                outRect.left = 0
            } else {
                outRect.left = 8f.dpToPx(view.context).toInt()
            }

            if (mLayoutManager > 2) {
                outRect.top = 8f.dpToPx(view.context).toInt()
            }else {
                outRect.top = 0
            }
        }
    }
}
