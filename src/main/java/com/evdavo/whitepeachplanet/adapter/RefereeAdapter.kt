/*
 * Shows records as fixed-width tiles in a horizontal row layout and adds an add tile after them
 * while there are at most two records. Tapping a record tile flips its isSelect flag, redraws that
 * tile and runs selectionListener. Tapping the add tile runs addClickListener. Callers fill items
 * in place and notify the adapter themselves. RefereeItemDecor supplies the 6dp gaps that the tile
 * width formula assumes.
 */
package com.evdavo.whitepeachplanet.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.`fun`.getScreenWidth
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem

class RefereeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read in place; the adapter itself changes only isSelect on entries, so callers must notify
     * after adding or removing records.
     */
    val items = mutableListOf<DocumentEntityItem>()
    private val addViewType = 1
    private val itemViewType = 2
    var addClickListener: Runnable? = null
    var selectionListener: Runnable? = null

    /**
     * The add tile exists only while there are two or fewer records: 0 records give 1 cell, 2 give
     * 3 cells, 3 give 3 cells and no add tile.
     */
    override fun getItemCount(): Int {
        return if (items.size <= 2) {
            items.size + 1
        } else {
            items.size
        }
    }

    /**
     * Must agree with getItemCount: the add tile is the last position, and only while that extra
     * cell exists.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.size <= 2 && position == itemCount - 1) {
            addViewType
        } else {
            itemViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        // Fits four tiles per row: screen width minus 24dp on each side and three 6dp gaps,
        // divided by four. On a 360dp screen that is (360 - 48 - 18) / 4 = 73.5dp.
        val itemWidth =
            (context.getScreenWidth() - dpToPx(24f, context) * 2 - dpToPx(6f, context) * 3) / 4
        // Reassigning the params makes the view apply the new width; both tile types get it.
        holder.itemView.layoutParams = holder.itemView.layoutParams.also {
            it.width = itemWidth.toInt()
        }
        if (holder is RefereeViewHolder) {
            val item = items[position]
            holder.nameView.text = item.name
            // Both branches set the background and icon, so a recycled holder never keeps another
            // record's selected look.
            if (item.isSelect) {
                holder.itemView.background = getDrawableRes(R.drawable.Z3)
                holder.checkIcon.visibility = View.VISIBLE
            } else {
                holder.itemView.background = getDrawableRes(R.drawable.b)
                holder.checkIcon.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == addViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.z5, parent, false)
            return RefereePlaceHolderVh(view)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.y5, parent, false)
        return RefereeViewHolder(view)
    }

    inner class RefereePlaceHolderVh(itemView: View) : RecyclerView.ViewHolder(itemView){
        init {
            itemView.setDebouncedClickWithDefaults {
                addClickListener?.run()
            }
        }
    }

    inner class RefereeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.Gc)
        val checkIcon: ImageView = itemView.findViewById(R.id.Qg)

        init {
            itemView.setDebouncedClickWithDefaults {
                // The flag is flipped on the shared item itself, so callers reading items see the
                // change. selectionListener gets no arguments and must inspect items.
                val item = items[layoutPosition]
                item.isSelect = !item.isSelect
                notifyItemChanged(layoutPosition)
                selectionListener?.run()
            }
        }
    }

    class RefereeItemDecor : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            // Every tile but the first gets a 6dp left gap, giving the three gaps the width
            // formula subtracts.
            if (layoutParams.viewLayoutPosition == 0) {
                outRect.left = 0
            } else {
                val context = view.context
                outRect.left = dpToPx(6f, context).toInt()
            }
        }
    }
}
