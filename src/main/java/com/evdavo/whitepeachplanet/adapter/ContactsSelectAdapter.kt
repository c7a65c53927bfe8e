/*
 * Lists contacts for selection, each row wrapping an HxUserInfo in a CommonCheckBean to show the
 * rounded avatar, nickname, introduction and checked flag. Taps are debounced and passed with the
 * row position to the listener given at construction, and updateList replaces the whole list.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterContactsSlectBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.CommonCheckBean
import com.evdavo.whitepeachplanet.model.entity.HxUserInfo
import com.evdavo.whitepeachplanet.utils.loadRoundedImage

class ContactsSelectAdapter(
    private var itemClickListener: (Int, CommonCheckBean<HxUserInfo>) -> Unit,
) :
    BaseQuickAdapter<CommonCheckBean<HxUserInfo>, BaseDataBindingHolder<AdapterContactsSlectBinding>>(
        R.layout.V0
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterContactsSlectBinding>,
        item: CommonCheckBean<HxUserInfo>
    ) {
        holder.dataBinding?.run {
            val data = item.data
            loadRoundedImage(context, data.avatar, this.ivHead)
            this.tvUserName.text = data.nickname
            this.tvUserDesc.text = data.introduction
            // The checkbox only reflects item.checked and this adapter never changes it itself, so
            // a new state shows only after the list is updated or the row rebound.
            this.checkbox.isChecked = item.checked

            this.clItem.setDebouncedClickWithDefaults {
                // layoutPosition is read when the click happens, not at bind time, so the index
                // matches the row's current place.
                itemClickListener.invoke(holder.layoutPosition, item)
            }
        }
    }

    fun updateList(list: List<CommonCheckBean<HxUserInfo>>) {
        setList(list)
    }
}
