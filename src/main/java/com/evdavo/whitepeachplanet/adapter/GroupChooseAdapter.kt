/*
 * Lists groups for picking: each row binds a Group and its rounded head image, and a tap hands
 * that Group to itemClickListener. No list is passed in, so the adapter starts empty until data is
 * set through the base adapter.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterGroupChooseBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.model.entity.Group
import com.evdavo.whitepeachplanet.utils.loadRoundedMipmapImage

class GroupChooseAdapter(
    val itemClickListener: ((Group) -> Unit)? = null
) : BaseQuickAdapter<Group, BaseDataBindingHolder<AdapterGroupChooseBinding>>(
    R.layout.Z0
) {

    override fun convert(holder: BaseDataBindingHolder<AdapterGroupChooseBinding>, item: Group) {
        holder.dataBinding?.let {
            it.data = item
        }
        holder.dataBinding!!.executePendingBindings()

        // The handler is attached again on every bind, so a recycled row reports the group it now
        // shows; with a null listener, taps do nothing.
        holder.dataBinding?.root?.setDebouncedClick {
            itemClickListener?.invoke(item)
        }

        loadRoundedMipmapImage(context, item.headImage, holder.dataBinding?.ivHead!!)
    }
}
