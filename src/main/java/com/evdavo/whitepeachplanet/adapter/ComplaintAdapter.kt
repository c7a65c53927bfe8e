/*
 * Shows complaint options in a list whose rows bind each ComplaintBean through data binding. Each
 * row mirrors the item's checked state onto the checkbox and shows the content view only for
 * checked items.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterMainComplaintBinding
import com.evdavo.whitepeachplanet.`fun`.Constants.ComplaintBean

class ComplaintAdapter(list: ArrayList<ComplaintBean>) :
    BaseQuickAdapter<ComplaintBean, BaseDataBindingHolder<AdapterMainComplaintBinding>>(
        R.layout.k1, list
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterMainComplaintBinding>,
        item: ComplaintBean
    ) {
        holder.dataBinding?.data = item
        // Flushes the binding at once, so the checkbox and visibility values set below are applied
        // after it and are not overwritten.
        holder.dataBinding!!.executePendingBindings()

        holder.dataBinding?.checkbox?.isChecked = item.isChecked
        holder.dataBinding?.content?.visibility =
            if (item.isChecked) View.VISIBLE else View.GONE
    }
}
