/*
 * Shows each entry of a name-to-icon map as one row. The row count is the map's size, and each
 * holder looks up its image and title views once when it is created. At bind time the position-th
 * key in the map's iteration order becomes the title, and that key's value becomes the image
 * resource.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R

class AchievementAdapter(private val dataList: Map<String, Int>) :
    RecyclerView.Adapter<AchievementAdapter.PersonalTagsChildVh>() {

    override fun onBindViewHolder(holder: PersonalTagsChildVh, position: Int) {
        // elementAt walks the key set from its start, so each bind costs time proportional to
        // position, and row order follows the map's own iteration order.
        val achievementName = dataList.keys.elementAt(position)
        // The key comes from the map's own key set, so this lookup finds a value unless the map
        // changes between calls.
        val iconResourceId = dataList[achievementName] ?: 0 // Default to 0 if not found
        holder.iconView.setImageResource(iconResourceId)
        holder.titleView.text = achievementName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalTagsChildVh {
        return PersonalTagsChildVh(
            LayoutInflater.from(parent.context).inflate(R.layout.item_achievement, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class PersonalTagsChildVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.item_image)
        val titleView: TextView = itemView.findViewById(R.id.item_tv)
    }
}
