/*
 * Renders one row per Accidental entry. The item is first handed to the layout binding. Then the
 * star and sign glyphs with their colors, the second token of signDegree and four state columns
 * are set directly. Star lookups go through starMap by item.star, and sign lookups go through
 * signMap by item.sign.
 */
package com.evdavo.whitepeachplanet.adapter

import android.graphics.Typeface
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterParameterHtzgBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil

class AstrolabeParameterHTZGAdapter(list: ArrayList<AstrolabeResponse.Accidental>) : BaseQuickAdapter<AstrolabeResponse.Accidental, BaseDataBindingHolder<AdapterParameterHtzgBinding>>(R.layout.u1, list) {

    override fun convert(holder: BaseDataBindingHolder<AdapterParameterHtzgBinding>, item: AstrolabeResponse.Accidental) {
        // Setting data and flushing pending bindings before the manual assignments keeps those
        // assignments from being replaced by the layout's own binding pass.
        holder.dataBinding?.data = item
        holder.dataBinding!!.executePendingBindings()
        val typeface  = Typeface.createFromAsset(context.assets, "iconfont.ttf")
        holder.dataBinding!!.tvStarSymbol.typeface  = typeface
        holder.dataBinding!!.tvStarSymbol.text  = AstrologyViewUtil.starMap()[item.star]?.symbol
        AstrologyViewUtil.starMap()[item.star]?.paint()?.color?.let{  holder.dataBinding!!.tvStarSymbol.setTextColor(it) }
        holder.dataBinding!!.tvHjSymbol.typeface  = typeface
        holder.dataBinding!!.tvHjSymbol.text  = AstrologyViewUtil.signMap()[item.sign]?.symbol()
        AstrologyViewUtil.signMap()[item.sign]?.paint()?.color?.let{  holder.dataBinding!!.tvHjSymbol.setTextColor(it) }
        // Splits on single spaces and shows index 1, so a value "x y z" shows "y". A null
        // signDegree leaves the text null.
        val split = item.signDegree?.split(" ")
        holder.dataBinding!!.tvHj.text  = split?.get(1)
        // Each of the four state columns shows "-" when its field is null or empty, and otherwise
        // shows the field as is.
        if (TextUtils.isEmpty(item.lost)){
            holder.dataBinding!!.tvState1.text  = "-"
        }else{
            holder.dataBinding!!.tvState1.text  = item.lost
        }
        if (TextUtils.isEmpty(item.east)){
            holder.dataBinding!!.tvState2.text  = "-"
        }else{
            holder.dataBinding!!.tvState2.text  = item.east
        }
        if (TextUtils.isEmpty(item.sunStatus)){
            holder.dataBinding!!.tvState3.text  = "-"
        }else{
            holder.dataBinding!!.tvState3.text  = item.sunStatus
        }
        if (TextUtils.isEmpty(item.happy)){
            holder.dataBinding!!.tvState4.text  = "-"
        }else{
            holder.dataBinding!!.tvState4.text  = item.happy
        }
    }

}
