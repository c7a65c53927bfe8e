/*
 * A multi-select list of strings. Tapping a row adds its string to selectedItems or removes it,
 * restyles that row at once, and sends the whole selection to listener. onBindViewHolder styles
 * each row by whether selectedItems contains its string, so recycled rows show the current state.
 * updateData swaps in new strings and clears the selection.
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

class SearchFiltDirectionAdapter(private val context: Context, contactsList: List<String>, onItemDirtionClickListener: OnItemDirtionClickListener)
    : RecyclerView.Adapter<SearchFiltDirectionAdapter.SlideViewHolder>() {
    /**
     * Replaced only by updateData.
     */
    private var items: List<String> = contactsList
    private var lastHolder: SlideViewHolder? = null
    /**
     * Public and reassignable. Each tap calls whichever listener is set at that moment.
     */
    var listener: OnItemDirtionClickListener = onItemDirtionClickListener
    /**
     * Selection is matched by string value, so two equal strings in items share one state. A
     * string is added only when it is absent, so the list never holds duplicates, and it keeps tap
     * order.
     */
    var selectedItems:MutableList<String> = mutableListOf()
    inner class SlideViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var textView: TextView
        var layout: ConstraintLayout

        init {
            textView = item.findViewById(R.id.wl)
            layout = item.findViewById(R.id.i1)
        }
    }

    override fun onBindViewHolder(slideViewHolder: SlideViewHolder, position: Int) {
        val contacts = items[position]
        slideViewHolder.textView.text = contacts


        // 没有选中项时恢复默认背景颜色和文字颜色
       if(!selectedItems.contains(contacts)) {
            // Rows not in the selection get the unselected style; selected rows get the selected style.
            slideViewHolder.layout.setBackgroundResource(R.drawable.z0)
           slideViewHolder.textView.setTextColor(ContextCompat.getColor(context,R.color.L))
        } else {
            slideViewHolder.layout.setBackgroundResource(R.drawable.A0)
            slideViewHolder.textView.setTextColor(ContextCompat.getColor(context,R.color.p))
        }

        // 设置点击事件
        slideViewHolder.itemView.setDebouncedClickWithDefaults {
            Log.i(Constants.appName,"selectList = $selectedItems")
            // 更改选中状态
            if (selectedItems.contains(items[position])) {
                slideViewHolder.layout.setBackgroundResource(R.drawable.z0)
                slideViewHolder.textView.setTextColor(ContextCompat.getColor(context,R.color.L))
                selectedItems.remove(items[position])
            } else {
                slideViewHolder.layout.setBackgroundResource(R.drawable.A0)
                slideViewHolder.textView.setTextColor(ContextCompat.getColor(context,R.color.p))
                selectedItems.add(items[position])
            }
            // The same mutable list goes out every time, so a receiver that keeps it will see
            // later taps change it.
            listener.onSelectionChanged(selectedItems)
        }
    }


    /**
     * The old selection refers to the previous strings, so it is cleared. notifyDataSetChanged
     * then rebinds every row with the unselected style. listener is not called for this clear.
     */
    fun updateData(dataList: List<String>) {
        items = dataList
        selectedItems.clear()
        notifyDataSetChanged()

    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SlideViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.L2, viewGroup, false)
        return SlideViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    //回调接口，返回选中结果
    interface OnItemDirtionClickListener {
        fun onSelectionChanged(selectedItems: List<String>)
    }

}
