/*
 * Shows complaint options as a single-choice list whose rows expand when checked: each row binds
 * its ComplaintBean, mirrors isChecked on the checkbox and shows the content view only for the
 * checked item. A tap either unchecks that item, or unchecks every item and checks the tapped one,
 * then redraws the list.
 */
package com.evdavo.whitepeachplanet.ui.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.biz.R
import com.evdavo.biz.databinding.AdapterComplaintBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.ComplaintBean

class ComplaintAdapter(list: MutableList<ComplaintBean>) :
    BaseQuickAdapter<ComplaintBean, BaseDataBindingHolder<AdapterComplaintBinding>>(
        R.layout.q,
        list
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterComplaintBinding>,
        item: ComplaintBean
    ) {
        holder.dataBinding?.data = item
        holder.dataBinding!!.executePendingBindings()
        holder.dataBinding?.checkbox?.isChecked = item.isChecked
        holder.dataBinding?.content?.isVisible = item.isChecked

        holder.dataBinding?.checkbox?.setDebouncedClickWithDefaults {
            if (item.isChecked) {
                item.isChecked = false
            } else {
                // Clearing every flag first keeps at most one item checked; with item 0 checked,
                // tapping item 2 leaves only item 2 checked.
                data.forEach { it.isChecked = false }
                item.isChecked = true
            }
            // The state lives in the beans and each row reads its own flag in convert, so a full
            // refresh updates both the old and the new row.
            notifyDataSetChanged()
        }
    }
}
