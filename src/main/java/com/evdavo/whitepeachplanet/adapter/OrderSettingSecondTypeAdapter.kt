/*
 * Lists the second-level entries of one group, each showing its name above a three-column grid of
 * OrderSettingThirdTypeAdapter cells built from deliverTypeInfo. The group index given at
 * construction and each entry's own position are both passed to the third-level adapter together
 * with the listener.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.OrderSettingGoodsBean
import com.evdavo.whitepeachplanet.view.HorSpanItemDecor

class OrderSettingSecondTypeAdapter(
    private val parentIndex: Int,
    var listener: Consumer<Triple<Int, Int, Int>>?
) :
    RecyclerView.Adapter<OrderSettingSecondTypeAdapter.SecondTypeVh>() {
    val items = mutableListOf<OrderSettingGoodsBean.SecondLevelBean>()

    inner class SecondTypeVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tq)
        val thirdList: RecyclerView = itemView.findViewById(R.id.Og)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: SecondTypeVh, position: Int) {
        val item = items[position]
        holder.nameView.text = item.typeName
        holder.thirdList.layoutManager =
            GridLayoutManager(holder.thirdList.context, 3, RecyclerView.VERTICAL, false)
        // Rebuilt on every bind so a recycled holder never keeps another entry's cells; a null or
        // empty deliverTypeInfo gives an empty grid.
        val adapter = OrderSettingThirdTypeAdapter(parentIndex, position, listener)
        if (!item.deliverTypeInfo.isNullOrEmpty()) {
            adapter.items.clear()
            adapter.items.addAll(item.deliverTypeInfo ?: mutableListOf())
            adapter.notifyDataSetChanged()
        }
        holder.thirdList.adapter = adapter
        // The count check adds HorSpanItemDecor only once per grid view, because the holder's
        // RecyclerView survives recycling and rebinds.
        if (holder.thirdList.itemDecorationCount == 0) holder.thirdList.addItemDecoration(HorSpanItemDecor(11))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecondTypeVh {
        return SecondTypeVh(
            LayoutInflater.from(parent.context).inflate(
                R.layout.c5, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
