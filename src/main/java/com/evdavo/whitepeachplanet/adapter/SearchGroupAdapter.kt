/*
 * Binds group search results through BaseQuickAdapter and data binding. Glide loads each head
 * image, the title shows the current keywords highlighted, and the join button's look follows
 * item.isJoin. A tap only reports the row position to onItemListener; the adapter never changes
 * isJoin. The button changes only when the item is bound again with a different value.
 */
package com.evdavo.whitepeachplanet.adapter

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.RecycleItemSearchGroupBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.highlightKeywords
import com.evdavo.whitepeachplanet.model.entity.SearchTeamBean
import java.util.ArrayList

class SearchGroupAdapter(list: ArrayList<SearchTeamBean>, onItemListener: (Int) -> Unit) :
    BaseQuickAdapter<SearchTeamBean, BaseDataBindingHolder<RecycleItemSearchGroupBinding>>(R.layout.s5, list) {

    /**
     * Can be replaced after construction. The click lambda reads this property when tapped, so a
     * new listener also applies to rows that are already bound.
     */
    var onItemListener: (Int) -> Unit = onItemListener
    /**
     * Empty by default. highlightKeywords reads it on every convert, so a change affects only rows
     * bound afterwards.
     */
    var keywords: List<String> = ArrayList()
    override fun convert(holder: BaseDataBindingHolder<RecycleItemSearchGroupBinding>, item: SearchTeamBean) {
        // The placeholder image shows while Glide loads headImage.
        Glide.with(context).load(item.headImage).placeholder(R.mipmap.Z8).into(holder.dataBinding?.ivTitle!!)
        holder.dataBinding?.apply {
            tvNames.text = highlightKeywords(keywords, item.title)
            tvDescribe.text = item.introduction
            if (item.isJoin) {
                tvAdd.text = "已加入"
                tvAdd.setTextColor(ContextCompat.getColor(context, R.color.c0))
                tvAdd.setBackgroundResource(R.drawable.H0)
            } else {
                tvAdd.text = "加入"
                tvAdd.setTextColor(ContextCompat.getColor(context, R.color.j))
                tvAdd.setBackgroundResource(R.drawable.G0)
            }
            tvAdd.setDebouncedClickWithDefaults {
                // layoutPosition is read at tap time, so it gives the row's current position
                // rather than the one it had when bound.
                onItemListener.invoke(holder.layoutPosition)
            }
        }
    }
}
