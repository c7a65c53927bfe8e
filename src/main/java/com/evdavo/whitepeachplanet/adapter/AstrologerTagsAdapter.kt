/*
 * Shows each astrologer tag string as the text of one list row.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ItemAstrologerTagsBinding

class AstrologerTagsAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemAstrologerTagsBinding>>(R.layout.K3, list) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemAstrologerTagsBinding>,
        item: String
    ) {
        // Pending bindings are applied first, so the tag text set directly afterwards is the value
        // the row ends with.
        holder.dataBinding!!.executePendingBindings()
        holder.dataBinding?.tvTags?.text = item
    }
}
