/*
 * Fills one row per struct entry. The star's name and color are looked up in
 * AstrologyViewUtil.constellationMap by item.star, the content shows sign and house followed by
 * the 宫 suffix, and the tvAdd view is hidden only on the last row.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterItemParameterStructBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil

class AstrolabeParameterItemStructAdapter(list: ArrayList<AstrolabeResponse.StructBean>):
    BaseQuickAdapter<AstrolabeResponse.StructBean, BaseDataBindingHolder<AdapterItemParameterStructBinding>>(
        R.layout.j1, list
    ){
    override fun convert(
        holder: BaseDataBindingHolder<AdapterItemParameterStructBinding>,
        item: AstrolabeResponse.StructBean
    ) {

        holder.dataBinding!!.executePendingBindings()
        // getValue throws NoSuchElementException when item.star is not a key, unlike the null-safe
        // lookup used for the color below.
        holder.dataBinding!!.tvName.text= AstrologyViewUtil.constellationMap.getValue(item.star).name
        AstrologyViewUtil.constellationMap[item.star]?.paint?.color?.let {
            holder.dataBinding!!.tvName.setTextColor(it)
        }
        // A sign X and house 5 give "X5宫".
        holder.dataBinding!!.tvContent.text= "${item.sign}${item.house}宫"
        // With three entries only position 2 hides tvAdd. The else branch restores visibility when
        // a view is reused for an earlier row.
        if(holder.layoutPosition==data.size-1){
            holder.dataBinding!!.tvAdd.visibility=View.GONE
        }else{
            holder.dataBinding!!.tvAdd.visibility=View.VISIBLE
        }

    }


}
