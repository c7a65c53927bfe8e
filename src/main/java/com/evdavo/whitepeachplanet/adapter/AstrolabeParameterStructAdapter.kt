/*
 * Binds each Struct as one row: its name goes in a text view, and its detail entries go into a
 * horizontal inner list driven by AstrolabeParameterItemStructAdapter. The layout manager and
 * inner adapter are replaced on every bind.
 */
package com.evdavo.whitepeachplanet.adapter

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterParameterStructBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse

class AstrolabeParameterStructAdapter(list: ArrayList<AstrolabeResponse.Struct>) :
    BaseQuickAdapter<AstrolabeResponse.Struct, BaseDataBindingHolder<AdapterParameterStructBinding>>(
        R.layout.x1,
        list
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterParameterStructBinding>,
        item: AstrolabeResponse.Struct
    ) {
        holder.dataBinding!!.executePendingBindings()

        holder.dataBinding!!.tvStruct.text = item.name
        holder.dataBinding!!.recyclerview.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // detail must be an ArrayList at runtime, or this cast throws when the row binds.
        holder.dataBinding!!.recyclerview.adapter =
            AstrolabeParameterItemStructAdapter(item.detail as ArrayList<AstrolabeResponse.StructBean>)


    }

}
