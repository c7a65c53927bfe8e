/*
 * Binds each Tag to its data-binding row and sets the tag view's selected state from the adapter's
 * mode and the tag's own flag.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterGroupTagBinding
import com.evdavo.whitepeachplanet.model.entity.Tag

/**
 * 小组标签适配器：推荐标签与已选标签共用。已选列表（selectedList）中的标签总以选中样式显示，
 * 推荐列表中的标签按 isChecked 显示。
 */
class GroupTagAdapter(list: ArrayList<Tag>, private val selectedList: Boolean) :
    BaseQuickAdapter<Tag, BaseDataBindingHolder<AdapterGroupTagBinding>>(R.layout.e1, list) {

    override fun convert(holder: BaseDataBindingHolder<AdapterGroupTagBinding>, item: Tag) {
        holder.dataBinding?.apply {
            data = item
            executePendingBindings()
            // Set after executePendingBindings, so the flushed binding has already run and cannot
            // replace this value afterwards.
            tvTag.isSelected = selectedList || item.isChecked
        }
    }
}
