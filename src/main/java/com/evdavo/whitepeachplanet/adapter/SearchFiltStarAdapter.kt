/*
 * Shows a list of strings as tappable rows that can each be selected or unselected. Selection is
 * kept in selectedList by string value, so rows holding equal strings share one state. Binding
 * paints each row from that list. A tap toggles the value, repaints that row directly and hands
 * the whole list to the listener. updateData swaps in new items and resets the selection.
 */
package com.evdavo.whitepeachplanet.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.Constants

class SearchFiltStarAdapter(
    private val context: Context,
    private var contactsList: List<String>,
    var onItemContentClickListener: OnItemContentClickListener
) :
    RecyclerView.Adapter<SearchFiltStarAdapter.SlideViewHolder>() {
    /**
     * Strings the user has picked, in the order picked. The listener receives this same instance
     * on each change, so anyone holding it also sees later toggles and the clear() in updateData.
     */
    var selectedList: MutableList<String> = mutableListOf()

    inner class SlideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView = itemView.findViewById(R.id.wl)
        var container: ConstraintLayout = itemView.findViewById(R.id.i1)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SlideViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.L2, viewGroup, false)
        return SlideViewHolder(view)
    }

    override fun onBindViewHolder(slideViewHolder: SlideViewHolder, i: Int) {
        slideViewHolder.nameView.text = contactsList[i]
        // Applies the style that matches whether this item is selected, such as the unselected
        // style after updateData clears the list.
        if (!selectedList.contains(contactsList[i])){
            slideViewHolder.container.setBackgroundResource(R.drawable.z0)
            slideViewHolder.nameView.setTextColor(ContextCompat.getColor(context,R.color.L))
        } else {
            slideViewHolder.container.setBackgroundResource(R.drawable.A0)
            slideViewHolder.nameView.setTextColor(ContextCompat.getColor(context,R.color.p))
        }
        // The handler captures the bound position i and toggles that string's membership. It
        // repaints this row in place instead of calling notifyItemChanged. For example, on
        // ["a","b"], tapping "b" twice leaves the selection as ["b"] and then [].
        slideViewHolder.itemView.setDebouncedClickWithDefaults {
            Log.i(Constants.appName, "selectList = $selectedList")
            if (selectedList.contains(contactsList[i])) {
                slideViewHolder.container.setBackgroundResource(R.drawable.z0)
                slideViewHolder.nameView.setTextColor(ContextCompat.getColor(context,R.color.L))
                selectedList.remove(contactsList[i])
            } else {
                slideViewHolder.container.setBackgroundResource(R.drawable.A0)
                slideViewHolder.nameView.setTextColor(ContextCompat.getColor(context,R.color.p))
                selectedList.add(contactsList[i])
            }
            Log.i(Constants.appName, "selectListwai = $selectedList")
            // Called after every toggle, including one that leaves the list empty.
            onItemContentClickListener.onSelectionChanged2(selectedList)

        }
    }

    // Replaces the items and clears the current selection
    fun updateData(dataList: List<String>) {
        // Keeps the caller's list by reference; nothing here copies it.
        contactsList = dataList
        selectedList.clear()
        // A full refresh, so every visible row is rebound against the emptied selection.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = contactsList.size

    /**
     * Implemented by the owner to receive the current selection after every tap.
     */
    interface OnItemContentClickListener {
        fun onSelectionChanged2( selectedList: MutableList<String>)
    }

}
