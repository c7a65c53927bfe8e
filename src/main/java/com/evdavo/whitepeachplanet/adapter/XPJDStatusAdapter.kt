/*
 * Shows each planet's status as a label. Its background is picked by looking up showName in three
 * fixed sets of single characters.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterXpjdStatusBinding
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse

class XPJDStatusAdapter(list: ArrayList<AstrolabeSettingResponse.Planet>) :
    BaseQuickAdapter<AstrolabeSettingResponse.Planet, BaseDataBindingHolder<AdapterXpjdStatusBinding>>(R.layout.F1, list) {

    override fun convert(holder: BaseDataBindingHolder<AdapterXpjdStatusBinding>, item: AstrolabeSettingResponse.Planet) {
        holder.dataBinding!!.executePendingBindings()
        // A showName in none of the three sets matches no branch, so the background is left as it
        // was, which on a recycled row can be the previous item's.
        when (item.showName) {
            "东", "果", "空","续", "西", "角"-> {
                holder.dataBinding?.tvState?.background =  R.drawable.y.getDrawableRes()
            }
            "乐", "光",  "吉", "容", "庙", "心", "时", "旺", "纳", "轴", "辅", "顶" -> {
                holder.dataBinding?.tvState?.background =  R.drawable.B.getDrawableRes()
            }
            "困", "夹",  "弱", "暗", "烈","燃" , "迷", "陷" -> {
                holder.dataBinding?.tvState?.background =  R.drawable.x0.getDrawableRes()
            }
        }
        // The text is set for every item, whichever branch matched.
        holder.dataBinding?.tvState?.setText(item.showName)
    }

}
