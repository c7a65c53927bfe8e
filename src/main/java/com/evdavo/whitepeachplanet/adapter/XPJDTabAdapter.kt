/*
 * Renders a list of tabs from XPJDTabData items. The selected flag swaps the row background and
 * both text colors, and the title goes into tvName. tvContent gets a fixed label chosen by the
 * row's position, not by the item.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterXpjdTabBinding
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes

class XPJDTabAdapter(list: ArrayList<XPJDTabData>) :
    BaseQuickAdapter<XPJDTabAdapter.XPJDTabData, BaseDataBindingHolder<AdapterXpjdTabBinding>>(R.layout.G1, list) {

    override fun convert(holder: BaseDataBindingHolder<AdapterXpjdTabBinding>, item: XPJDTabData) {
        holder.dataBinding!!.executePendingBindings()
        holder.dataBinding?.tvName?.text = item.title
        if (item.isSelect) {
            holder.dataBinding?.llAll?.background = R.mipmap.C1.getDrawableRes()
            holder.dataBinding?.tvName?.setTextColor(R.color.N0.getColorRes())
            holder.dataBinding?.tvContent?.setTextColor(R.color.S0.getColorRes())
        } else {
            // The unselected background comes from the evdavo.taobaibai.base module's resources,
            // not this app's R.
            holder.dataBinding?.llAll?.background = evdavo.taobaibai.base.R.drawable.g.getDrawableRes()
            holder.dataBinding?.tvName?.setTextColor(R.color.c0.getColorRes())
            holder.dataBinding?.tvContent?.setTextColor(R.color.L.getColorRes())
        }

        // Only positions 0 to 4 have a label. A sixth or later row keeps whatever tvContent text
        // its recycled view last had.
        when (holder.layoutPosition) {
            0 -> {
                holder.dataBinding?.tvContent?.text = "概述"
            }

            1 -> {
                holder.dataBinding?.tvContent?.text = "落座"
            }

            2 -> {
                holder.dataBinding?.tvContent?.text = "落宫"
            }

            3 -> {
                holder.dataBinding?.tvContent?.text = "相位"
            }

            4 -> {
                holder.dataBinding?.tvContent?.text = "特点"
            }
        }
    }

    /**
     * Mutable holder for one tab; each item starts with an empty title and unselected until the
     * caller sets them.
     */
    class XPJDTabData {
        var title: String = ""
        var isSelect: Boolean = false
    }
}
