/*
 * Shows one mutual-reception row with both stars' symbols drawn in an icon font and colored from
 * AstrologyViewUtil.constellationMap. The isJN flag picks which status keyword fills the connector
 * and state labels. The row ends with a bracketed, plus-joined list of the status2 entries.
 */
package com.evdavo.whitepeachplanet.adapter

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterParameterJnBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil

class AstrolabeParameterJNAdapter(list: ArrayList<AstrolabeResponse.MutualReception>, isJN: Boolean):
    BaseQuickAdapter<AstrolabeResponse.MutualReception, BaseDataBindingHolder<AdapterParameterJnBinding>>(
        R.layout.v1, list
    ){
    /**
     * Read on every bind, so a change reaches existing rows only after they are bound again.
     */
    var isJN=isJN
    override fun convert(
        holder: BaseDataBindingHolder<AdapterParameterJnBinding>,
        item: AstrolabeResponse.MutualReception
    ) {
        // Labels are written only when status matches the keyword of the current mode. Otherwise
        // tvBei and tvState keep their current text.
        if(isJN){
            if(item.status=="接纳"){
                holder.dataBinding?.tvBei?.text="被"
                holder.dataBinding?.tvState?.text="接纳"
            }
        }else{
            if(item.status=="互容"){
                holder.dataBinding?.tvBei?.text="与"
                holder.dataBinding?.tvState?.text="互容"
            }

        }

        // The font is loaded from assets on each bind. createFromAsset throws if iconfont.ttf is
        // absent.
        val typeface: Typeface = Typeface.createFromAsset(context.assets, "iconfont.ttf")
        holder.dataBinding?.tvStarSymbol?.typeface=typeface
        // A star missing from the map yields null text and leaves the color unchanged.
        holder.dataBinding?.tvStarSymbol?.text= AstrologyViewUtil.constellationMap[item.star1]?.symbol
        AstrologyViewUtil.constellationMap[item.star1]?.paint?.color?.let {
            holder.dataBinding!!.tvStarSymbol.setTextColor(it)
        }
        holder.dataBinding?.tvStarSymbol2?.typeface=typeface
        holder.dataBinding?.tvStarSymbol2?.text= AstrologyViewUtil.constellationMap[item.star2]?.symbol
        AstrologyViewUtil.constellationMap[item.star2]?.paint?.color?.let {
            holder.dataBinding!!.tvStarSymbol2.setTextColor(it)
        }
        // Joins the statuses as " (a+b+c) "
        holder.dataBinding?.tvStatus?.text=""
        item.status2?.takeIf { it.isNotEmpty() }?.let {
            var phase=""
            // Two elements ["x","y"] build " (x" and then " (x+y) ". A null or empty status2
            // leaves tvStatus empty.
            it.forEachIndexed { index, s ->
                if(it.size==1){
                    // A single element ["x"] gives " (x) ".
                    phase = " ($s) "
                }else{
                    if(index==0){
                        phase = " ($s"
                    }else if(index==it.size-1){
                        phase ="$phase+$s) "
                    }else{
                        // For ["x","y","z"] the middle element extends " (x" to " (x+y", and the
                        // last element then closes it as " (x+y+z) ".
                        phase ="$phase+$s"
                    }
                }

            }
            holder.dataBinding?.tvStatus?.text=phase

        }
    }


}
