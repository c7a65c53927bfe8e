/*
 * Shows one titled section per ReceiveOrderTimeBean, each holding a three-column grid of its
 * periods rendered by ReceiveOrderItemAdapter. The inner adapter receives the same bean object, so
 * selections toggled in a grid change the entry in timeList directly.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.evdavo.whitepeachplanet.model.entity.ReceiveOrderTimeBean
import com.evdavo.whitepeachplanet.view.HorAndVerItemDecor

class ReceiveOrderAdapter : RecyclerView.Adapter<ReceiveOrderAdapter.ReceiveOrderVh>() {

    val timeList = mutableListOf<ReceiveOrderTimeBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiveOrderVh {
        return ReceiveOrderVh(
            LayoutInflater.from(parent.context).inflate(R.layout.r5, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return timeList.size
    }

    override fun onBindViewHolder(holder: ReceiveOrderVh, position: Int) {
        val itemData = timeList[position]

        holder.titleText.text = itemData.name

        // A new layout manager and inner adapter are created on every bind, so a recycled section
        // shows its new bean.
        holder.itemsRecycler.layoutManager =
            GridLayoutManager(holder.titleText.context, 3, RecyclerView.VERTICAL, false)
        holder.itemsRecycler.adapter = ReceiveOrderItemAdapter().also {
            it.timeBean = itemData
        }

        // itemDecoration
        val space1 = 12F.dpToPx(holder.titleText.context).toInt()
        // Recycled holders keep their decorations, so without this check every rebind would add
        // another and the gaps would grow. The spacing is 12dp, which is 36px at density 3.
        if (holder.itemsRecycler.itemDecorationCount == 0) {
            holder.itemsRecycler.addItemDecoration(HorAndVerItemDecor(3, space1, space1))
        }
    }

    inner class ReceiveOrderVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.ud)
        val itemsRecycler: RecyclerView = itemView.findViewById(R.id.vd)
    }
}
