/*
 * Shows a list of titled pictures. Each entry in the public items list is a Pair whose first value
 * becomes the title text and whose second value is passed to loadRoundedMipmapImage for the
 * picture.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.utils.loadRoundedMipmapImage

class FollowPicAdapter : RecyclerView.Adapter<FollowPicAdapter.FollowPicVh>() {
    /**
     * Callers fill this list directly and the adapter sends no change notifications itself, so
     * after editing it the caller must notify the adapter for the rows to redraw.
     */
    val items = mutableListOf<Pair<String, String>>()

    inner class FollowPicVh(iv: View) : RecyclerView.ViewHolder(iv) {
        // Views are looked up once per holder and reused on every later bind of that holder.
        val titleView = (iv.findViewById<TextView>(R.id.Fi))
        val picView = (iv.findViewById<ImageView>(R.id.J4))
    }

    override fun onBindViewHolder(holder: FollowPicVh, position: Int) {
        val item = items[position]
        holder.titleView.text = item.first
        loadRoundedMipmapImage(holder.picView.context, item.second, holder.picView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowPicVh {
        return FollowPicVh(
            LayoutInflater.from(parent.context).inflate(R.layout.N2, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
