/*
 * Shows one month as a vertical calendar: a month title above a seven-column grid backed by
 * CalendarAdapter. The adapter's appointments list is the state every method changes, and each
 * change ends with a full notifyDataSetChanged. setMonthData replaces the list with the days
 * DateUtils builds, selectDate sets each item's isSelected flag, and clearDates empties the list.
 * Each method casts the adapter to CalendarAdapter, so setting a different adapter on calendarRv
 * makes these calls throw ClassCastException.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.CalendarAdapter
import com.evdavo.whitepeachplanet.model.entity.OrderDate
import com.evdavo.whitepeachplanet.utils.DateUtils

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val monthTitle: TextView
    val calendarRv: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.Q1, this, true)
        orientation = VERTICAL
        monthTitle = findViewById(R.id.fi)
        calendarRv = findViewById(R.id.u0)
        // A span count of 7 puts seven items in each row, one per weekday column, filled in list
        // order.
        calendarRv.layoutManager = GridLayoutManager(context, 7, RecyclerView.VERTICAL, false)
        calendarRv.adapter = CalendarAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearDates(){
        val adapter = calendarRv.adapter as CalendarAdapter
        adapter.appointments.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * 设置月份数据
     * @param year 年
     * @param month 月
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun setMonthData(year: Int, month: Int, weekStart: Int, orderDate: OrderDate) {
        monthTitle.text = "${year}年${month}月"
        val adapter = calendarRv.adapter as CalendarAdapter
        adapter.appointments.clear()
        // The list is cleared and rebuilt, not merged, so the previous month's items and selection
        // are gone; weekStart and orderDate go to DateUtils unchanged.
        adapter.appointments.addAll(DateUtils.buildAppointments(year, month, weekStart, orderDate))
        calendarRv.adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectDate(date: String){
        // An empty string clears every selection without looking at any dates.
        if (TextUtils.isEmpty(date)){
            (calendarRv.adapter as CalendarAdapter)
                .appointments.forEach {
                    it.isSelected = false
                }
            (calendarRv.adapter as CalendarAdapter).notifyDataSetChanged()
        }else {
            // 选中与该日期相同且仍可预约的日期
            (calendarRv.adapter as CalendarAdapter)
                .appointments.forEach {
                    // A day is selected only if it still has remaining appointments, so a fully
                    // booked day stays unselected even when its date matches; both dates go
                    // through DateUtils.padDate before they are compared.
                    if (it.remainAppointedCount > 0 &&
                        DateUtils.padDate(it.workDate) == DateUtils.padDate(date)
                    ) {
                        it.isSelected = true
                    } else {
                        // Every item that does not match is reset, so an earlier selection is
                        // dropped and only matching bookable days remain selected.
                        it.isSelected = false
                    }
                }
            (calendarRv.adapter as CalendarAdapter).notifyDataSetChanged()
        }
    }

    /**
     * The listener is stored on the adapter, which decides when it is called and what the Int
     * means.
     */
    fun setItemClickListener(listener: Consumer<Int>) {
        (calendarRv.adapter as CalendarAdapter).listener = listener
    }

}
