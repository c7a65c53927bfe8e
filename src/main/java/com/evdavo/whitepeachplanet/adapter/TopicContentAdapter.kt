/*
 * Shows a list of TopicBean entries, each rendered as the topic name wrapped in # marks; for
 * example, a name of music shows as "#music#".
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ItemTopicContentBinding
import com.evdavo.whitepeachplanet.model.entity.TopicBean
import java.util.ArrayList

class TopicContentAdapter(list: ArrayList<TopicBean>) :
    BaseQuickAdapter<TopicBean,BaseDataBindingHolder<ItemTopicContentBinding>>(R.layout.m4,list){
    override fun convert(holder: BaseDataBindingHolder<ItemTopicContentBinding>, item: TopicBean) {
        // Flushes pending data-binding updates before tvName is set by hand.
        holder.dataBinding!!.executePendingBindings()
        holder.dataBinding?.let {
            it.tvName?.let {textView ->
                textView.text = "#${item.name}#"
            }
        }
    }

}
