/*
 * Draws one cell per OrderDate.Appointment in a booking calendar and reports taps on bookable
 * days. The caller fills appointments and sets listener; binding picks a look from each entry's
 * flags, while each holder wires one debounced click that onItemClick filters before passing the
 * position on.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.model.entity.OrderDate

class CalendarAdapter : RecyclerView.Adapter<CalendarAdapter.CalendarVh>() {
    val appointments: MutableList<OrderDate.Appointment> = mutableListOf()
    /**
     * Receives the position of a tapped day; while null, taps are ignored.
     */
    var listener: Consumer<Int>? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CalendarVh, position: Int) {
        val appoint = appointments[position]
        // Placeholder entries keep their grid slot but draw nothing, so the cells after them stay
        // in their columns.
        if (appoint.isPlaceholder) {
            holder.itemView.visibility = View.INVISIBLE
        } else {
            // The third dash-separated field of workDate is the day, so a value ending in "-07"
            // shows 7; fewer fields or a non-numeric field throws.
            val day = appoint.workDate.split("-")[2].toInt()
            holder.itemView.visibility = View.VISIBLE

            // Expired days show only the day number in c0, with no tag, state or background.
            if (appoint.isExpire) {
                holder.tagText.visibility = View.INVISIBLE
                holder.stateText.visibility = View.INVISIBLE
                holder.dayText.text = day.toString()
                holder.dayText.setTextColor(getColorRes(R.color.c0))
                holder.itemView.background = null
            } else {
                if (appoint.isToday){
                    holder.tagText.visibility = View.VISIBLE
                    holder.tagText.text = "今天"
                    holder.dayText.text = day.toString()
                }else if (appoint.isTomorrow){
                    holder.tagText.visibility = View.VISIBLE
                    holder.tagText.text = "明天"
                    holder.dayText.text = day.toString()
                }else {
                    holder.tagText.visibility = View.INVISIBLE
                    holder.dayText.text = day.toString()
                }
                holder.stateText.visibility = View.VISIBLE
                // Rest days hide the state label and dim tag and day to c0, whatever the remaining
                // count is.
                if (appoint.isRest){
                    holder.tagText.setTextColor(getColorRes(R.color.c0))
                    holder.dayText.setTextColor(getColorRes(R.color.c0))
                    holder.stateText.visibility = View.INVISIBLE
                    holder.itemView.background = null
                }else {
                    // Exactly zero shows 已约满 (fully booked) with no background; any other count
                    // shows 剩余 plus the number, so 3 gives 剩余3.
                    if (appoint.remainAppointedCount == 0) {
                        holder.stateText.text = "已约满"
                        holder.tagText.setTextColor(getColorRes(R.color.c0))
                        holder.dayText.setTextColor(getColorRes(R.color.c0))
                        holder.stateText.setTextColor(getColorRes(R.color.c0))
                        holder.itemView.background = null
                    } else {
                        holder.stateText.text = "剩余" + appoint.remainAppointedCount.toString()
                        holder.dayText.setTextColor(getColorRes(R.color.r))
                        holder.stateText.setTextColor(getColorRes(R.color.r))
                        // Each branch sets all three colours and the background, because a
                        // recycled holder still carries the previous cell's look.
                        if (appoint.isSelected) {
                            holder.itemView.background = getDrawableRes(R.drawable.I3)
                            val color=getColorRes(R.color.S0)
                            holder.tagText.setTextColor(color)
                            holder.dayText.setTextColor(color)
                            holder.stateText.setTextColor(color)
                        } else {
                            holder.itemView.background = null
                            val color=getColorRes(R.color.r)
                            holder.tagText.setTextColor(color)
                            holder.dayText.setTextColor(color)
                            holder.stateText.setTextColor(color)
                        }
                    }
                }

            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarVh {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.P1, parent, false)
        return CalendarVh(view)
    }

    override fun getItemCount(): Int {
        return appointments.size
    }

    // onClick
    private fun onItemClick(holder: CalendarVh, view: View) {
        // layoutPosition is read at tap time, so the index matches the list as currently laid out.
        val data = appointments[holder.layoutPosition]
        // Only days with a slot left that are not rest days are passed on; full or rest days
        // swallow the tap.
        if (data.remainAppointedCount > 0) {
            if (!data.isRest){
                listener?.accept(holder.layoutPosition)
            }

        }
    }

    inner class CalendarVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tagText: TextView = itemView.findViewById(R.id.M2)
        val dayText: TextView = itemView.findViewById(R.id.N2)
        val stateText: TextView = itemView.findViewById(R.id.w8)

        init {
            // Registered once per holder rather than on every bind, so rebinding never adds
            // listeners.
            itemView.setDebouncedClickWithDefaults {
                this@CalendarAdapter.onItemClick(this, it)
            }
        }
    }
}
