/*
 * Renders one row per star of an astrolabe response. Each row shows the star's glyph, color and
 * name from AstrologyViewUtil.starMap, the sign glyph and color from the parsed sign degree, the
 * house number colored by houseMap, and a retrograde marker. Every lookup is keyed by a StarBean
 * field. When a key is missing, the text becomes null and the color call is skipped.
 */
package com.evdavo.whitepeachplanet.adapter

import android.graphics.Color
import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterParameterAstrolabeBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil

class AstrolabeParameterAstrolabeAdapter(list: ArrayList<AstrolabeResponse.StarBean>) :
    BaseQuickAdapter<AstrolabeResponse.StarBean, BaseDataBindingHolder<AdapterParameterAstrolabeBinding>>(R.layout.t1, list) {

    override fun convert(holder: BaseDataBindingHolder<AdapterParameterAstrolabeBinding>, item: AstrolabeResponse.StarBean) {
        holder.dataBinding!!.executePendingBindings()
        // The icon font from assets makes the symbol strings draw as glyphs. It is applied to both
        // symbol views before their text is set.
        val typeface  = Typeface.createFromAsset(context.assets, "iconfont.ttf")
        holder.dataBinding!!.tvConstellationSymbol.typeface  = typeface
        holder.dataBinding!!.tvSymbol.typeface  = typeface
        holder.dataBinding!!.tvSymbol.text  = AstrologyViewUtil.starMap()[item.name]?.symbol
        AstrologyViewUtil.starMap()[item.name]?.paint()?.color?.let{  holder.dataBinding!!.tvSymbol.setTextColor(it) }
        holder.dataBinding!!.tvName.text  = AstrologyViewUtil.starMap()[item.name]?.name
        // the third part of the parsed sign degree is the sign's key
        val signDegree = AstrologyViewUtil.parseSignDegree(item.signDegree)
        holder.dataBinding!!.tvConstellationSymbol.text  = AstrologyViewUtil.signMap()[signDegree[2]]?.symbol()
        AstrologyViewUtil.signMap()[signDegree[2]]?.paint()?.color?.let{  holder.dataBinding!!.tvConstellationSymbol.setTextColor(it) }
        holder.dataBinding!!.tvConstellationName.text  = item.signDegree
        holder.dataBinding!!.tvHouseNum.text  = item.house.toString()
        AstrologyViewUtil.houseMap()[item.house]?.paint()?.color?.let{  holder.dataBinding!!.tvHouseNum.setTextColor(it) }
        // Only the exact string 逆 is shown, in red. Any other state, null included, shows a gray
        // dash.
        if (item.state == "逆"){
            holder.dataBinding!!.tvReverse.text = "逆"
            holder.dataBinding!!.tvReverse.setTextColor(Color.parseColor("#E24B43"))
        }else{
            holder.dataBinding!!.tvReverse.text = "-"
            holder.dataBinding!!.tvReverse.setTextColor(Color.parseColor("#606875"))
        }
    }

}
