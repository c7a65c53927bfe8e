/*
 * Renders one row per house, reusing the star row layout with its columns repurposed. The house
 * number sits in the symbol column and the sign glyph comes from the parsed sign degree. The
 * star's glyph and name fill the house columns, and the flyingStar number fills the reverse
 * column. House numbers are colored through houseMap, the sign through signMap and the star
 * through starMap.
 */
package com.evdavo.whitepeachplanet.adapter

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterParameterAstrolabeBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil

class AstrolabeParameterHouseAdapter(list: ArrayList<AstrolabeResponse.House>) : BaseQuickAdapter<AstrolabeResponse.House, BaseDataBindingHolder<AdapterParameterAstrolabeBinding>>(R.layout.t1, list) {

    override fun convert(holder: BaseDataBindingHolder<AdapterParameterAstrolabeBinding>, item: AstrolabeResponse.House) {
        holder.dataBinding!!.executePendingBindings()
        val typeface  = Typeface.createFromAsset(context.assets, "iconfont.ttf")
        holder.dataBinding!!.tvConstellationSymbol.typeface  = typeface
        holder.dataBinding!!.tvSymbol.typeface  = typeface
        // tvHouseNum gets the icon font because it shows a star glyph here rather than a house
        // number.
        holder.dataBinding!!.tvHouseNum.typeface  = typeface
        holder.dataBinding!!.tvSymbol.text  = item.house.toString()
        holder.dataBinding!!.tvName.text  = "宫"
        // the third part of the parsed sign degree is the sign's key
        val signDegree = AstrologyViewUtil.parseSignDegree(item.signDegree)
        holder.dataBinding!!.tvConstellationSymbol.text  = AstrologyViewUtil.signMap()[signDegree[2]]?.symbol()
        AstrologyViewUtil.signMap()[signDegree[2]]?.paint()?.color?.let{  holder.dataBinding!!.tvConstellationSymbol.setTextColor(it) }
        AstrologyViewUtil.houseMap()[item.house]?.paint()?.color?.let{  holder.dataBinding!!.tvSymbol.setTextColor(it) }
        holder.dataBinding!!.tvConstellationName.text  = item.signDegree
        holder.dataBinding!!.tvHouseNum.text  = AstrologyViewUtil.starMap()[item.star]?.symbol
        AstrologyViewUtil.starMap()[item.star]?.paint()?.color?.let{  holder.dataBinding!!.tvHouseNum.setTextColor(it) }
        holder.dataBinding!!.tvHouse.text  = AstrologyViewUtil.starMap()[item.star]?.name
        holder.dataBinding!!.tvReverseNum.text  = item.flyingStar.toString()
        // flyingStar is looked up in houseMap, so it is treated as a house number, e.g. 5 gets the
        // same color as house 5.
        AstrologyViewUtil.houseMap()[item.flyingStar]?.paint()?.color?.let{  holder.dataBinding!!.tvReverseNum.setTextColor(it) }
        holder.dataBinding!!.tvReverse.text  = "宫"
    }

}
