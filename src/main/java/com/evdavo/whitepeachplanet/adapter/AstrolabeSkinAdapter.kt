/*
 * Renders each constellation skin in the skin-picker list through data binding, then sets its icon
 * from iconRes and shows the check mark only while isChecked is true.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterDialogAstrolabeSkinBinding
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil

class AstrolabeSkinAdapter(list: ArrayList<AstrologyViewUtil.Companion.ConstellationSkin>) :
    BaseQuickAdapter<AstrologyViewUtil.Companion.ConstellationSkin, BaseDataBindingHolder<AdapterDialogAstrolabeSkinBinding>>(R.layout.W0, list) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterDialogAstrolabeSkinBinding>,
        item: AstrologyViewUtil.Companion.ConstellationSkin
    ) {
        holder.dataBinding?.setData(item)
        // Flushes the bound data now, so the icon and check visibility set below land after the
        // bound values rather than before them.
        holder.dataBinding!!.executePendingBindings()
        holder.dataBinding?.iconSkin?.setImageResource(item.iconRes)
        holder.dataBinding?.iconChecked?.visibility =
            if (item.isChecked) View.VISIBLE else View.GONE
    }
}
