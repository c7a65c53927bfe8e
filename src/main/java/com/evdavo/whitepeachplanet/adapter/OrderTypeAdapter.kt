/*
 * Shows order types in one of two layouts: a plain name-only row when there is exactly one type,
 * or sized, selectable tiles when there are several. Callers fill orderTypes and notify the
 * adapter. The view type comes from the total count, so every row switches layout together when
 * the count crosses one. A tile tap reports its position through itemClickListener, and the
 * adapter never changes selection itself, so the caller must update isSelected and refresh.
 */
package com.evdavo.whitepeachplanet.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.`fun`.getScreenWidth
import com.evdavo.whitepeachplanet.model.entity.OrderType

class OrderTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_SINGLE = 1
        const val TYPE_MULTI = 2
    }

    /**
     * The list is public and mutable, and nothing here calls a notify method after it changes, so
     * whoever edits it must notify the adapter.
     */
    val orderTypes = mutableListOf<OrderType>()
    /**
     * Receives the tapped tile's position; it is read at click time, so it can be set after
     * holders exist.
     */
    var itemClickListener: Consumer<Int>? = null

    override fun getItemViewType(position: Int): Int {
        // Ignores position: a one-item list uses TYPE_SINGLE, and any larger list uses TYPE_MULTI
        // for every row.
        return if (itemCount > 1) TYPE_MULTI else TYPE_SINGLE
    }

    override fun getItemCount(): Int {
        return orderTypes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_SINGLE) {
            SingleOrderTypeVh(
                LayoutInflater.from(parent.context).inflate(R.layout.e5, parent, false)
            )
        } else {
            OrderTypeVh(
                LayoutInflater.from(parent.context).inflate(R.layout.h5, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrderTypeVh -> {
                // Split the screen width into 3 columns (2 when fewer than 3 types) with 12dp gaps
                val width =
                    (holder.itemView.context.getScreenWidth() - 12F.dpToPx(
                        holder.itemView.context
                    ) * (if (orderTypes.size >= 3) 4 else 3)) / (if (orderTypes.size >= 3) 3 else 2)
                // Example at 1080px wide and density 3, where 12dp is 36px: with three or more
                // types, (1080 − 36×4) / 3 = 312px per tile; with two, (1080 − 36×3) / 2 = 486px.
                // Reassigning layoutParams makes the view request a new layout.
                holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                    this.width = width.toInt()
                }

                val orderType = orderTypes[position]

                // Both branches set the same properties because holders are recycled, and a reused
                // tile would otherwise keep the previous row's styling. Clearing uses AND with the
                // inverted flag so other paint flags survive.
                if (orderType.isSelected) {
                    holder.container.background =
                        getDrawableRes(R.drawable.c2)
                    holder.checkIcon.visibility = View.VISIBLE
                    holder.markIcon.visibility = View.VISIBLE
                    holder.nameText.setTextColor(getColorRes(R.color.r))
                    holder.nameText.paintFlags =
                        holder.nameText.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
                } else {
                    holder.container.background =
                        getDrawableRes(R.drawable.J3)
                    holder.checkIcon.visibility = View.GONE
                    holder.markIcon.visibility = View.GONE
                    holder.nameText.setTextColor(getColorRes(R.color.H))
                    holder.nameText.paintFlags =
                        holder.nameText.paintFlags and Paint.FAKE_BOLD_TEXT_FLAG.inv()
                }
                holder.nameText.text = orderType.typeName
            }

            is SingleOrderTypeVh -> {

                val orderType = orderTypes[position]

                holder.nameText.text = orderType.typeName
            }
        }
    }

    inner class OrderTypeVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById(R.id.W)
        val checkIcon: ImageView = itemView.findViewById(R.id.mh)
        val nameText: TextView = itemView.findViewById(R.id.uq)
        val markIcon: ImageView = itemView.findViewById(R.id.x)

        init {
            itemView.setDebouncedClickWithDefaults {
                itemClickListener?.accept(layoutPosition)
            }
        }
    }

    inner class SingleOrderTypeVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.fd)
    }
}
