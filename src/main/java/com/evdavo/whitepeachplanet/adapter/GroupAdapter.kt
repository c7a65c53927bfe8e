/*
 * Shows groups as data-bound rows, setting each Group on the row binding and loading its head
 * image with rounded corners; the constructor list becomes the adapter's data.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterGroupBinding
import com.evdavo.whitepeachplanet.model.entity.Group
import com.evdavo.whitepeachplanet.utils.loadRoundedMipmapImage

class GroupAdapter(list: ArrayList<Group>) :
    BaseQuickAdapter<Group, BaseDataBindingHolder<AdapterGroupBinding>>(
        R.layout.Y0,
        list
    ) {

    override fun convert(holder: BaseDataBindingHolder<AdapterGroupBinding>, item: Group) {
        holder.dataBinding?.let {
            it.data = item
        }
        // Applies the binding at once, so a recycled row shows this group's values right away.
        holder.dataBinding!!.executePendingBindings()

        // The double bang throws if the binding or its ivHead view is missing.
        loadRoundedMipmapImage(context, item.headImage, holder.dataBinding?.ivHead!!)

    }
}
