/*
 * Fills a RecyclerView with a fixed 50 rows of the platform one-line list item, each showing its
 * own index as text; it holds no data, so both count and content depend only on position.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TopicChildAdapter : RecyclerView.Adapter<TopicChildAdapter.TopicChildVh>() {

    inner class TopicChildVh(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicChildVh {
        // 创建item视图，这里仅为示例
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return TopicChildVh(view)
    }

    /**
     * The cast holds because the root of simple_list_item_1 is a TextView.
     */
    override fun onBindViewHolder(holder: TopicChildVh, position: Int) {
        // 绑定数据
        (holder.itemView as TextView).text = "item $position"
    }

    override fun getItemCount(): Int = 50 // 返回数据项总数
}
