/*
 * Supplies the seven weekday header cells, Sunday first, each an inflated TextView showing one
 * single-character name.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R

class DayOfWeekAdapter : RecyclerView.Adapter<DayOfWeekAdapter.DayOfWeekVh>() {
    private val dayNames = mutableListOf<String>().apply {
        add("日")
        add("一")
        add("二")
        add("三")
        add("四")
        add("五")
        add("六")
    }

    inner class DayOfWeekVh(iv: View) : RecyclerView.ViewHolder(iv)

    /**
     * The cast requires the inflated layout's root to be a TextView, or binding throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: DayOfWeekVh, position: Int) {
        (holder.itemView as TextView).text = dayNames[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayOfWeekVh {
        return DayOfWeekVh(
            LayoutInflater.from(parent.context).inflate(R.layout.X1, parent, false)
        )
    }

    /**
     * Always seven, so positions 0 to 6 map to the entries in order, starting with 日.
     */
    override fun getItemCount(): Int {
        return dayNames.size
    }
}
