/*
 * Renders one indicator dot per Boolean in the list: true shows one drawable and false another. To
 * move the highlight, the caller changes which entries are true and refreshes the adapter.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterPagerPointBinding

class PagerPointAdapter(list: ArrayList<Boolean>) :
    BaseQuickAdapter<Boolean, BaseDataBindingHolder<AdapterPagerPointBinding>>(
        R.layout.s1, list
    ) {

    override fun convert(holder: BaseDataBindingHolder<AdapterPagerPointBinding>, item: Boolean) {
        holder.dataBinding!!.executePendingBindings()
        if (item) {
            holder.dataBinding?.point?.setImageResource(R.drawable.B)
        } else {
            holder.dataBinding?.point?.setImageResource(R.drawable.i0)
        }
    }
}
