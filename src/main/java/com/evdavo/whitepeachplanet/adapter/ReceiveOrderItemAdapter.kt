/*
 * Renders one bean's periods as toggleable text cells. The parent adapter assigns timeBean before
 * the grid is shown. A tap flips that period's isSelected on the shared object and rebinds the
 * whole grid, and onBindViewHolder picks the text colour and background from that flag.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.model.entity.ReceiveOrderTimeBean

class ReceiveOrderItemAdapter : RecyclerView.Adapter<ReceiveOrderItemAdapter.ReceiveOrderItemVh>() {

    var timeBean =
        ReceiveOrderTimeBean("")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiveOrderItemVh {
        return ReceiveOrderItemVh(
            LayoutInflater.from(parent.context).inflate(R.layout.q5, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return timeBean.periodList.size
    }

    override fun onBindViewHolder(holder: ReceiveOrderItemVh, position: Int) {
        val item = timeBean.periodList[position]

        // The cast requires the item layout's root view to be a TextView.
        val tv = holder.itemView as TextView
        tv.text = item.time

        if (item.isSelected) {
            tv.setTextColor(getColorRes(R.color.j))
            holder.itemView.background = getDrawableRes(R.drawable.Z3)
        } else {
            tv.setTextColor(getColorRes(R.color.r))
            holder.itemView.background = getDrawableRes(R.drawable.b)
        }
    }

    /**
     * The annotation silences the lint warning for the notifyDataSetChanged call in the click
     * handler.
     */
    @SuppressLint("NotifyDataSetChanged")
    inner class ReceiveOrderItemVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setDebouncedClickWithDefaults {
                // Each tap toggles only the tapped period, so several periods can be selected at
                // once.
                val item = timeBean.periodList[layoutPosition]
                val selected = item.isSelected
                item.isSelected = !selected

                notifyDataSetChanged()
            }
        }

    }
}
