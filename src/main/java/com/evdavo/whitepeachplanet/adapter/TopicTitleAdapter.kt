/*
 * Binds each TopicBean to a row that shows its name. When isSelect is true, the row gets a
 * highlight color behind it and a drawable behind the text.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ItemTopicTitleBinding
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.model.entity.TopicBean

class TopicTitleAdapter(list: ArrayList<TopicBean>) :
    BaseQuickAdapter<TopicBean, BaseDataBindingHolder<ItemTopicTitleBinding>>(R.layout.n4, list) {

    override fun convert(holder: BaseDataBindingHolder<ItemTopicTitleBinding>, item: TopicBean) {
        holder.dataBinding!!.executePendingBindings()

        holder.dataBinding?.text?.text = item.name
        if (item.isSelect) {
            holder.dataBinding?.rlAll?.setBackgroundColor(R.color.g.getColorRes())
            holder.dataBinding?.text?.background = R.mipmap.n1.getDrawableRes()
        } else {
            holder.dataBinding?.rlAll?.setBackgroundColor(0)
            holder.dataBinding?.text?.background = null
        }
    }
}
