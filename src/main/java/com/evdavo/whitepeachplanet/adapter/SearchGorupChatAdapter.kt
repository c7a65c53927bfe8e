/*
 * Lists group search results, each row with the same avatar, a title, a description and a join
 * button that toggles. Join state lives only in selectedPositions, a set of row indexes. Binding
 * paints the button from that set. A tap flips the index and calls notifyItemChanged, which binds
 * the row again with the new state. The result list is fixed when the adapter is built.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.entity.SearchGroupChatBean

class SearchGorupChatAdapter(
    private val context: Context,
    private val contactsList: List<SearchGroupChatBean>
) :
    RecyclerView.Adapter<SearchGorupChatAdapter.SlideViewHolder>() {

    /**
     * Holds whichever holder was bound most recently; onBindViewHolder sets it first and then
     * works only through it.
     */
    private lateinit var mSlideViewHolder: SearchGorupChatAdapter.SlideViewHolder

    inner class SlideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var avatarView: ImageView = itemView.findViewById(R.id.X7)
        var titleView: TextView = itemView.findViewById(R.id.pn)
        var descView: TextView = itemView.findViewById(R.id.Xk)
        var actionView: TextView = itemView.findViewById(R.id.nj)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SlideViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.t5, viewGroup, false)
        return SlideViewHolder(view)
    }

    /**
     * Positions marked as joined, keyed by index rather than by item. For example, tapping row 2
     * adds 2, and tapping it again removes it.
     */
    private val selectedPositions = mutableSetOf<Int>()

    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(slideViewHolder: SlideViewHolder, i: Int) {
        Log.i(Constants.appName, "setadapter2 ${contactsList.size}")
        // 更新视图内容
        mSlideViewHolder = slideViewHolder
        // Every row gets the same image resource; the bean supplies only the title and
        // description.
        mSlideViewHolder.avatarView.setImageResource(R.mipmap.Z8)
        mSlideViewHolder.titleView.text = contactsList[i].titleName
        mSlideViewHolder.descView.text = contactsList[i].desContent
        // 更新按钮状态
        if (selectedPositions.contains(i)) {
            mSlideViewHolder.actionView.text = "已加入"
            mSlideViewHolder.actionView.setTextColor(ContextCompat.getColor(context,R.color.c0))
            mSlideViewHolder.actionView.setBackgroundResource(R.drawable.H0)
        } else {
            mSlideViewHolder.actionView.text = "加入群"
            mSlideViewHolder.actionView.setTextColor(ContextCompat.getColor(context,R.color.P))
            mSlideViewHolder.actionView.setBackgroundResource(R.drawable.G0)
        }
        // This handler does not repaint the button itself. notifyItemChanged triggers a new bind,
        // and the label and colours then come from the branch above.
        mSlideViewHolder.actionView.setDebouncedClickWithDefaults {
            if (selectedPositions.contains(i)) {
                selectedPositions.remove(i)
            } else {
                selectedPositions.add(i)
            }
            notifyItemChanged(i)
        }
    }

    override fun getItemCount(): Int = contactsList.size

    interface OnItemRightClickListener {
        fun onRightClick(title: String, desc: String)
    }
}
