/*
 * Displays a list of strings, one text row each, with no click handling. replaceData empties the
 * list object passed to the constructor and refills it in place, then redraws every row. Because
 * of this, whoever supplied that list sees its contents change too.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R

class SearchFindAdapter(
    private val context: Context,
    private var contactsList: MutableList<String>
) :
    RecyclerView.Adapter<SearchFindAdapter.SlideViewHolder>() {
    inner class SlideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.zl)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SlideViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.M2, viewGroup, false)
        return SlideViewHolder(view)
    }

    @SuppressLint("SuspiciousIndentation")
    override
    fun onBindViewHolder(slideViewHolder: SlideViewHolder, i: Int) {
        slideViewHolder.textView.text = contactsList[i]

    }
    fun replaceData(dataList: List<String>){
        // Changes the existing list instead of assigning a new one, so the list object given to
        // the constructor keeps being the one shown.
        contactsList.clear()
            contactsList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = contactsList.size

    interface OnItemContentClickListener {
        fun onContentClick(content: String)
    }

}
