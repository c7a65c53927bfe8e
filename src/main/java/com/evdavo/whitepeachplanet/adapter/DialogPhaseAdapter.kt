/*
 * Lists planetary phases in a dialog. Each row looks up the body's name in
 * AstrologyViewUtil.constellationItems to get its display name, symbol and color, drawing the
 * symbol with the iconfont asset typeface. The phase angle is looked up in phaseItems to get its
 * icon and color. A missing key leaves the icon and colors as they were, while the name and symbol
 * text show "null".
 */
package com.evdavo.whitepeachplanet.adapter

import android.graphics.Typeface
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterDialogPhaseBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse.Phase
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil

class DialogPhaseAdapter(list: ArrayList<Phase>) :
    BaseQuickAdapter<Phase, BaseDataBindingHolder<AdapterDialogPhaseBinding>>(
        R.layout.X0, list
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterDialogPhaseBinding>,
        item: Phase
    ) {
        holder.dataBinding!!.executePendingBindings()
        // The typeface is created from assets anew on every bind rather than cached.
        val typeface = Typeface.createFromAsset(context.assets, "iconfont.ttf")
        holder.dataBinding?.tvNameSymbol?.typeface = typeface
        AstrologyViewUtil.constellationItems[item.name]?.paint?.run {
            holder.dataBinding?.tvNameSymbol?.setTextColor(this.color)
        }
        holder.dataBinding?.tvName?.text = "${AstrologyViewUtil.constellationItems[item.name]?.name}"
        holder.dataBinding?.tvNameSymbol?.text =
            "${AstrologyViewUtil.constellationItems[item.name]?.symbol}"

        AstrologyViewUtil.phaseItems[item.phase]?.iconRes?.run {
            holder.dataBinding?.ivDegree?.setImageResource(this)
        }

        AstrologyViewUtil.phaseItems[item.phase]?.paint?.run {
            holder.dataBinding?.tvDegree?.setTextColor(this.color)
        }

        holder.dataBinding?.tvDegree?.text = "${item.phase}°"

        // Splits the decimal degree difference into whole degrees and minutes, truncating both.
        // For example, 12.75 gives 12 and 0.75 × 60 = 45, shown as 12°45′.
        val phase1 = item.degreeDiff.toInt()
        val phase2 = ((item.degreeDiff - phase1) * 60).toInt()
        // TextUtils.isEmpty treats null and empty alike, so both drop the bracketed state prefix.
        // With state X the text reads [X]12°45′.
        if (!TextUtils.isEmpty(item.state)) {
            holder.dataBinding?.tvPhaseState?.text = "[${item.state}]${phase1}°${phase2}′"
        } else {
            holder.dataBinding?.tvPhaseState?.text = "${phase1}°${phase2}′"
        }
    }
}
