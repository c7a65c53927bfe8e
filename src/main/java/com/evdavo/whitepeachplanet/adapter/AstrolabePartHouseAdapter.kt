/*
 * Binds each house-system option to a row through data binding and shows its selection in a
 * checkbox. The given list is copied with toMutableList, so adding or removing rows here leaves
 * the caller's list alone.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterPartHouseBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse

class AstrolabePartHouseAdapter(list: List<AstrolabeSettingResponse.HostType>) :
    BaseQuickAdapter<AstrolabeSettingResponse.HostType, BaseDataBindingHolder<AdapterPartHouseBinding>>(
        R.layout.z1,
        list.toMutableList()
    ) {
    override fun convert(holder: BaseDataBindingHolder<AdapterPartHouseBinding>, item: AstrolabeSettingResponse.HostType) {
        holder.dataBinding?.data = item
        holder.dataBinding!!.executePendingBindings()
        // Sets the checkbox from isSelected on every bind, so a recycled row never shows the
        // previous option's state.
        holder.dataBinding?.checkbox?.isChecked = item.isSelected
    }
}
