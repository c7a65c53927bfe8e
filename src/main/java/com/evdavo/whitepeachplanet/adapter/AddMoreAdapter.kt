/*
 * Shows IMMenuBean entries as icon-and-text cells, with an overlay on disabled entries, and passes
 * taps on enabled entries to itemClickListener. Data arrives through updateItems, which swaps in
 * the new list and redraws every row. Both the bind step and each holder's click handler read the
 * same items list, the first by adapter position and the second by layout position.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.model.entity.IMMenuBean

/**
 * 会话页+号中的span适配器
 */
class AddMoreAdapter : RecyclerView.Adapter<AddMoreAdapter.AddMoreVH>() {

    var items: MutableList<IMMenuBean> = mutableListOf()
    var itemClickListener: Consumer<IMMenuBean>? = null

    inner class AddMoreVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.vIcon)
        val descView: TextView = itemView.findViewById(R.id.vDesc)
        val disabledOverlay: View = itemView.findViewById(R.id.vSpanNotEnable)

        init {
            // The click listener is set once per holder rather than on every bind, so it must look
            // up the bean by layoutPosition each time to act on whatever row the holder shows now.
            itemView.setDebouncedClick(1500) {
                val bean = items[layoutPosition]
                // A tap on a disabled entry is dropped here, and the overlay shown in
                // onBindViewHolder is its only visual cue.
                if (!bean.isEnable) return@setDebouncedClick

                //回调
                itemClickListener?.accept(bean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddMoreVH {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_im_add_more, parent, false)
        return AddMoreVH(itemView)
    }

    override fun onBindViewHolder(holder: AddMoreVH, position: Int) {
        val item = items[position]
        holder.iconView.setImageResource(item.iconRes)
        holder.descView.setText(item.descText)
        holder.disabledOverlay.visibility = if (item.isEnable) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(dataList: MutableList<IMMenuBean>) {
        // The caller's list is stored as is, without a copy, so later changes the caller makes to
        // it reach the adapter without another call.
        items = dataList
        notifyDataSetChanged()
    }
}
