/*
 * Shows each string as the text of a tag, with no click handling or selection state.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterGroupHeadTagBinding

/**
 * 小组分区Tag适配器
 */
class GroupPartTagAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseDataBindingHolder<AdapterGroupHeadTagBinding>>(
        R.layout.adapter_group_head_tag, list
    ) {

    override fun convert(holder: BaseDataBindingHolder<AdapterGroupHeadTagBinding>, item: String) {
        // The text is set directly rather than through a binding variable, so nothing needs
        // executing afterwards.
        holder.dataBinding?.tvTag?.text = item
    }
}
