/*
 * Shows delivery types as selectable rows, each with a name, an icon chosen by its type id, and a
 * background and check mark that follow its isSelected flag. The caller fills deliverTypes and
 * sets itemClickListener. A debounced tap on a row passes the row's position to that listener.
 * Changing which item is selected, and redrawing the list afterwards, is left to the caller.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.model.entity.OrderType
import com.evdavo.whitepeachplanet.model.enums.OrderTypeEnums

class GuideWayAdapter : RecyclerView.Adapter<GuideWayAdapter.GuideWayViewHolder>() {

    /**
     * The adapter reads this list directly and keeps no copy, so after the caller changes it the
     * caller must notify the adapter before rows redraw.
     */
    val deliverTypes = mutableListOf<OrderType.DeliverType>()
    /**
     * Receives the tapped row's position, not the item; null means taps are ignored.
     */
    var itemClickListener: Consumer<Int>? = null

    override fun onBindViewHolder(holder: GuideWayViewHolder, position: Int) {
        val deliverType = deliverTypes[position]
        holder.typeNameView.text = deliverType.typeName
        // A type id that matches none of the three cases leaves the icon alone, so a recycled row
        // can keep the icon of the item it showed before.
        when(deliverType.typeId) {
            OrderTypeEnums.TEXT.typeId -> holder.iconView.setImageResource(R.mipmap.w4)
            OrderTypeEnums.VOICE.typeId -> holder.iconView.setImageResource(R.mipmap.x4)
            OrderTypeEnums.CHAT.typeId -> holder.iconView.setImageResource(R.mipmap.v4)
        }
        // Both branches set the background and the check visibility, so a recycled view never
        // keeps the other state.
        if(deliverType.isSelected) {
            holder.itemView.background = getDrawableRes(R.drawable.Z3)
            holder.checkView.visibility = View.VISIBLE
        } else {
            holder.itemView.background = getDrawableRes(R.drawable.b)
            holder.checkView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideWayViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.B3, parent, false)
        return GuideWayViewHolder(mView)
    }

    override fun getItemCount(): Int {
        return deliverTypes.size
    }

    inner class GuideWayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val typeNameView: TextView = itemView.findViewById(R.id.Gc)
        val checkView: ImageView = itemView.findViewById(R.id.Qg)
        val iconView: ImageView = itemView.findViewById(R.id.Wr)

        init {
            itemView.setDebouncedClickWithDefaults {
                // The position is read when the tap happens rather than captured at bind time, so
                // it matches the row's current place after items move.
                itemClickListener?.accept(layoutPosition)
            }
        }
    }

}
