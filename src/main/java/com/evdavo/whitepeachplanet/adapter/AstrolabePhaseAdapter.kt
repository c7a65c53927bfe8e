/*
 * Binds each planet setting to a row with an on/off switch. The switch writes its state straight
 * into the item's open field, so the list passed in holds the user's choices for whoever reads it
 * afterwards.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterPhaseBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.view.SwitchButton

class AstrolabePhaseAdapter(list: ArrayList<AstrolabeSettingResponse.Planet>) :
    BaseQuickAdapter<AstrolabeSettingResponse.Planet, BaseDataBindingHolder<AdapterPhaseBinding>>(
        R.layout.A1,
        list
    ) {
    override fun convert(holder: BaseDataBindingHolder<AdapterPhaseBinding>, item: AstrolabeSettingResponse.Planet) {
        holder.dataBinding?.data = item
        holder.dataBinding!!.executePendingBindings()
        // A null open value shows as off.
        holder.dataBinding?.btnSwitch?.setIsChecked(item.open == true)
        // The listener is replaced on every bind, so a recycled switch updates the item now shown
        // and not the one bound before.
        holder.dataBinding?.btnSwitch?.setmOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                // Copies the switch state into the stored value.
                item.open = isChecked
            }
        })
    }
}
