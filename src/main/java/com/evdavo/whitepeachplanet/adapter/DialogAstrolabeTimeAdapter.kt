/*
 * Lists astrolabe time options in a dialog, showing each item's name. The selected item is marked
 * by setting the view's selected state and switching its text color between a color resource and a
 * fixed ARGB color.
 */
package com.evdavo.whitepeachplanet.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ItemDialogAstrolabeTimeBinding
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.AstrolabeTime

class DialogAstrolabeTimeAdapter(list: ArrayList<AstrolabeTime>) :
    BaseQuickAdapter<AstrolabeTime, BaseDataBindingHolder<ItemDialogAstrolabeTimeBinding>>(
        R.layout.O3, list
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDialogAstrolabeTimeBinding>,
        item: AstrolabeTime
    ) {
        // Flushes pending bindings before the name and colors are set by hand, so those manual
        // values land last.
        holder.dataBinding!!.executePendingBindings()

        holder.dataBinding?.tvName?.text = item.name
        holder.dataBinding?.tvName?.isSelected = item.selected
        // Both branches set a color because recycled rows would otherwise keep the color of the
        // item they showed before.
        if (item.selected) {
            holder.dataBinding?.tvName?.setTextColor(context.getColor(R.color.j))
        } else {
            holder.dataBinding?.tvName?.setTextColor(Color.parseColor("#ff606875"))
        }
    }
}
