/*
 * Lists care-people entries with one extra trailing cell used as an add button. getItemCount
 * reports dataList.size plus one, and onBindViewHolder treats the position equal to dataList.size
 * as that extra cell, giving it its own background, the 点击添加 (tap to add) label in c0 and a
 * debounced click that logs the position; all earlier positions get the person-row background and
 * images.
 */
package com.evdavo.whitepeachplanet.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.getColorRes

class CarePeopleAdapter(val dataList: Map<String, Int>) :
    RecyclerView.Adapter<CarePeopleAdapter.PersonalTagsChildVh>() {

    override fun onBindViewHolder(holder: PersonalTagsChildVh, position: Int) {
        // With three map entries there are four items: positions 0 to 2 are person rows and
        // position 3 is the add cell; an empty map yields only the add cell.
        if (position == dataList.size) {
            holder.container.setBackgroundResource(R.mipmap.S1)
            holder.nameText.text = "点击添加"
            holder.nameText.setTextColor(getColorRes(R.color.c0))
            holder.itemView.setDebouncedClickWithDefaults {
                logPosition(position, it)
            }
            holder.avatarImage.setImageDrawable(holder.defaultAvatar)
            holder.badgeImage.setImageDrawable(holder.defaultBadge)
            holder.dateText.text = holder.defaultDate
        } else {
            holder.container.setBackgroundResource(R.mipmap.T1)
            holder.nameText.setTextColor(holder.defaultNameColors)
            holder.itemView.setOnClickListener(null)
            holder.avatarImage.setImageResource(R.mipmap.Z8)
            holder.badgeImage.setImageResource(R.mipmap.ze)
            holder.nameText.text = "用户名字"
            holder.dateText.text = "2024-04-29"

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalTagsChildVh {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.M3, parent, false)
        return PersonalTagsChildVh(view)
    }

    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    inner class PersonalTagsChildVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarImage: ImageView = itemView.findViewById(R.id.K6)
        val badgeImage: ImageView = itemView.findViewById(R.id.I6)
        val nameText: TextView = itemView.findViewById(R.id.hm)
        val dateText: TextView = itemView.findViewById(R.id.im)
        val container: ConstraintLayout = itemView.findViewById(R.id.c1)
        val defaultNameColors = nameText.textColors
        val defaultAvatar = avatarImage.drawable
        val defaultBadge = badgeImage.drawable
        val defaultDate: CharSequence = dateText.text


    }

    companion object {
        /**
         * Writes the tapped position to the log under the app name tag; the view argument is not
         * read.
         */
        private fun logPosition(position: Int, view: View) {
            Log.i(Constants.appName, "postion +$position")
        }
    }
}
