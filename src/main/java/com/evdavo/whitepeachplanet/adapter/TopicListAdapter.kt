/*
 * Lists TopicItemBean rows, each showing a name, an article count and a browse count, with the
 * divider hidden on the last row. The adapter owns its list but exposes it through getItems, so
 * callers change it directly and must send the matching notify call themselves. A row tap reports
 * the holder's layout position to the optional click Consumer, which is looked up at tap time, so
 * it can be set or replaced after holders exist.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.TopicListItemLayoutBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.TopicItemBean

class TopicListAdapter : RecyclerView.Adapter<TopicListAdapter.TopicListVh>() {


    private var itemClickListener: Consumer<Int>? = null

    private val items = mutableListOf<TopicItemBean>()

    fun getItems(): MutableList<TopicItemBean> {
        return items
    }

    fun getItemClickListener(): Consumer<Int>? {
        return itemClickListener
    }

    fun setItemClickListener(itemClickListener: Consumer<Int>?) {
        this.itemClickListener = itemClickListener
    }


    inner class TopicListVh(val binding: TopicListItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The click handler is attached once, when the holder is created, rather than on every
         * bind.
         */
        init {
            binding.root.setDebouncedClickWithDefaults {
                itemClickListener?.accept(layoutPosition)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TopicListVh, position: Int) {
        // Only the last row hides its divider: with 3 items, position 2 gets GONE while 0 and 1
        // get VISIBLE. Both states are set on each bind because holders are recycled.
        holder.binding.line.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        val item = items[position]
        holder.binding.describeTv.text = item.name
        holder.binding.articleNumTv.text = "文章 ${item.contentCount}"
        holder.binding.scanTv.text = "浏览 ${item.browseCount}"
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicListVh {
        return DataBindingUtil.inflate<TopicListItemLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.e6, parent, false
        ).let {
            TopicListVh(it)
        }
    }


}
