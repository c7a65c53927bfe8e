/*
 * Binds each phase item into one row by painting the row's tvName with the item's background color
 * and, when the item has text, showing that text in the item's paint color.
 */
package com.evdavo.whitepeachplanet.adapter

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterItemParameterPhaseBinding
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil

class AstrolabeParameterItemPhaseAdapter(list: ArrayList<AstrologyViewUtil.Companion.PhaseItem>):
    BaseQuickAdapter<AstrologyViewUtil.Companion.PhaseItem, BaseDataBindingHolder<AdapterItemParameterPhaseBinding>>(
        R.layout.i1, list
    ){
    override fun convert(
        holder: BaseDataBindingHolder<AdapterItemParameterPhaseBinding>,
        item: AstrologyViewUtil.Companion.PhaseItem
    ) {
        holder.dataBinding!!.executePendingBindings()
        holder.dataBinding?.tvName?.background= ColorDrawable(item.backgroundColor)
        // Empty or null text leaves tvName's existing text and color untouched. A paint color of 0
        // also keeps the current text color.
        if(!TextUtils.isEmpty(item.text)){
            holder.dataBinding?.tvName?.text=item.text
            if(item.paint.color!=0){
                holder.dataBinding?.tvName?.setTextColor(item.paint.color)
            }
        }

    }


}
