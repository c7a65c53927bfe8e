/*
 * Shows the top level of an expandable menu, where each group has a header and an inner list of
 * second-level entries. Tapping a header toggles that group's expand flag, collapses every other
 * group and rebinds the whole list, so at most one group is open at a time. Every bind builds a
 * fresh OrderSettingSecondTypeAdapter with the group position and the same listener, which is then
 * handed down again to OrderSettingThirdTypeAdapter.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.OrderSettingGoodsBean
import com.evdavo.whitepeachplanet.view.SettingSecondTypeItemDecor

class OrderSettingFirstTypeAdapter(itemClickListener: Consumer<Triple<Int, Int, Int>>?) :
    RecyclerView.Adapter<OrderSettingFirstTypeAdapter.FirstTypeVh>() {
    val groups =  mutableListOf<OrderSettingGoodsBean>()

    /**
     * Read on each bind, so a new value reaches only the child adapters created after it is set.
     */
    var listener: Consumer<Triple<Int, Int, Int>>? = itemClickListener
    inner class FirstTypeVh(itemView: View): RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.mi)
        val arrowView: ImageView = itemView.findViewById(R.id.w)
        val subList: RecyclerView = itemView.findViewById(R.id.a4)
        val clickArea: View = itemView.findViewById(R.id.v3)
        init {
            clickArea.setDebouncedClickWithDefaults { onHeaderClick(this@OrderSettingFirstTypeAdapter, this, it) }
        }
        @SuppressLint("NotifyDataSetChanged")
        private fun onHeaderClick(adapter: OrderSettingFirstTypeAdapter, vh: FirstTypeVh, view: View){
            // Tapping the group that is already open closes it, because its flag is flipped rather
            // than set.
            adapter.groups.forEachIndexed { index, orderSettingGoodsBean ->
                if (index == vh.layoutPosition){
                    orderSettingGoodsBean.expand = !orderSettingGoodsBean.expand
                }else {
                    orderSettingGoodsBean.expand = false
                }
            }
            adapter.notifyDataSetChanged()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: FirstTypeVh, position: Int) {
        val item = groups[position]
        holder.titleView.text = item.typeName
        holder.subList.layoutManager = LinearLayoutManager(holder.subList.context, RecyclerView.VERTICAL, false)
        // A new child adapter per bind keeps a recycled holder from showing another group's
        // entries.
        val adapter = OrderSettingSecondTypeAdapter(position, listener)
        // A null or empty childType leaves the child adapter empty, so the group expands to
        // nothing.
        if (!item.childType.isNullOrEmpty()) {
            adapter.items.clear()
            adapter.items.addAll(item.childType ?: mutableListOf())
            adapter.notifyDataSetChanged()
            // Only the last group gets SettingSecondTypeItemDecor, and the count check stops it
            // from being stacked again on rebinds.
            if (position == groups.size-1 && holder.subList.itemDecorationCount == 0){
                holder.subList.addItemDecoration(SettingSecondTypeItemDecor())
            }
        }
        // Holders are recycled, so one that last showed the final group may still carry its
        // decoration; it is stripped for every other position.
        if (position != groups.size-1) {
            while (holder.subList.itemDecorationCount > 0) holder.subList.removeItemDecorationAt(0)
        }
        holder.subList.adapter = adapter
        holder.subList.visibility = if (!item.expand) View.GONE else View.VISIBLE
        if (item.expand) {
            holder.arrowView.setImageResource(R.mipmap.k7)
        } else {
            holder.arrowView.setImageResource(R.mipmap.i7)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstTypeVh {
        return FirstTypeVh(
            LayoutInflater.from(parent.context).inflate(
                R.layout.b5, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return groups.size
    }
}
