/*
 * Shows a fixed list of drawable resource ids as one image per row, and indents only the first row
 * by 17 dp.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.dpToPx

/**
 * 首页卡片布局
 */
class HomePageCardsAdapter(private val items: List<Int>) :
    RecyclerView.Adapter<HomePageCardsAdapter.PersonalTagsChildVh>() {

    override fun onBindViewHolder(holder: PersonalTagsChildVh, position: Int) {

        // Padding is reset in the else branch because views are recycled; without it, a view that
        // once held position 0 would keep its 17 dp inset.
        if (position == 0) {
            holder.itemView.setPadding(dpToPx(17f, holder.itemView.context).toInt(), 0, 0, 0)
        } else {
            holder.itemView.setPadding(0, 0, 0, 0)
        }

        // Each list item is a resource id used directly as the image.
        holder.iconView.setImageResource(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PersonalTagsChildVh {
        val mView = LayoutInflater.from(parent.context)
            .inflate(R.layout.R3, parent, false)
        return PersonalTagsChildVh(mView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class PersonalTagsChildVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView = itemView.findViewById<ImageView>(R.id.J6)
    }

}
