/*
 * Lists RestDaySettingBean days and lets the user switch each day between rest and taking orders
 * by tapping its row. A tap flips isRest on the bean inside items and redraws every row.
 * onBindViewHolder then reads isRest to pick the label, the colours and the backgrounds. The
 * caller reads the edited choices back from items.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.RestDayItemSettingLayoutBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.model.entity.RestDaySettingBean
import com.evdavo.whitepeachplanet.utils.DateUtils

class RestDaySettingAdapter :
    RecyclerView.Adapter<RestDaySettingAdapter.RestDaySettingVh>() {
    /**
     * Taps change the beans in this list in place. A caller that replaces the list must notify the
     * adapter.
     */
    var items: MutableList<RestDaySettingBean> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    inner class RestDaySettingVh(itemBinding: RestDayItemSettingLayoutBinding) :

       RecyclerView.ViewHolder(itemBinding.root) {
        val binding: RestDayItemSettingLayoutBinding = itemBinding

        init {
            itemView.setDebouncedClickWithDefaults  {
                // layoutPosition indexes items, so items must match the rows on screen at the time
                // of the tap.
                items[layoutPosition].apply {
                    isRest = !isRest
                    // Rebinds every row, which redraws the tapped row with its new state.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RestDaySettingVh, position: Int) {
        val item = items[position]
        // The weekday label comes from item.day through DateUtils, and toString turns the result
        // into display text.
        holder.binding.dayTv.text = DateUtils.getShortWeekdayName(item.day).toString()
        // Both branches set every style property, so a recycled holder never keeps the look of the
        // other state.
        if (item.isRest){
            holder.binding.root.background = getDrawableRes(R.drawable.Z3)
            // The label means rest. The other branch's label means taking orders.
            holder.binding.stateTv.text = "休息"
            holder.binding.stateTv.setTextColor(getColorRes(R.color.g))
            holder.binding.stateTv.background = getDrawableRes(R.drawable.a4)
            holder.binding.dayTv.setTextColor(getColorRes(R.color.j))
        }else{
            holder.binding.root.background = getDrawableRes(R.drawable.b)
            holder.binding.stateTv.text = "接单"
            holder.binding.stateTv.setTextColor(getColorRes(R.color.r))
            holder.binding.stateTv.background = getDrawableRes(R.drawable.a)
            holder.binding.dayTv.setTextColor(getColorRes(R.color.r))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RestDaySettingVh {

        val itemBinding = DataBindingUtil.inflate<RestDayItemSettingLayoutBinding>(LayoutInflater.from(parent.context),R.layout.G5,parent,false)
        return RestDaySettingVh(itemBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
