/*
 * Displays a list of plain strings in a RecyclerView, one TextView row per string. Callers edit
 * the public items list directly and must then notify the adapter themselves, because nothing here
 * reports changes.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R

class FollowTabAdapter : RecyclerView.Adapter<FollowTabAdapter.FollowTabVh>() {
    val items: MutableList<String> = ArrayList()

    override fun onBindViewHolder(holder: FollowTabVh, position: Int) {
        holder.itemText.text = items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowTabVh {
        return FollowTabVh(LayoutInflater.from(parent.context).inflate(R.layout.O2, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class FollowTabVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The inflated row root must itself be a TextView, or this cast throws when the holder is
         * created.
         */
        val itemText = itemView as TextView
    }
}
