/*
 * Binds a list of plain strings into a quick-adapter list, one row per string, each shown as the
 * text of tvDignity.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ItemDignityBinding

class AstrolabeDignityAdapter(list: ArrayList<String>) : BaseQuickAdapter<String, BaseDataBindingHolder<ItemDignityBinding>>(R.layout.Q3, list) {

    override fun convert(holder: BaseDataBindingHolder<ItemDignityBinding>, item: String) {
        // Flushes pending bindings so the text set below is not overwritten later.
        holder.dataBinding!!.executePendingBindings()
        holder.dataBinding!!.tvDignity.text = item
    }

}
