/*
 * Shows a list of image URLs, one image per row, and reports the tapped row to itemClickListener.
 * Callers fill imageUrls directly, so they must also call the adapter's notify methods.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults

/**
 * 长文图片适配器
 */
class LongTextImageAdapter : RecyclerView.Adapter<LongTextImageAdapter.VH>() {
    val imageUrls = mutableListOf<String>()
    var itemClickListener: androidx.core.util.Consumer<Int>?=null

    inner class VH(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setDebouncedClickWithDefaults {
                // layoutPosition is read at tap time, so a recycled holder reports its current
                // row.
                itemClickListener?.accept(layoutPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_long_text_image, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        Glide.with(holder.itemView.context)
            .load(imageUrls[position])
            .into(holder.itemView as ImageView)
    }

    override fun getItemCount(): Int = imageUrls.size
}
