/*
 * Binds planet setting rows: an allowance stepper moving in 0.5 steps between 0.0 and 15.0, plus
 * an on/off switch. convert first sets the stepper buttons from the current allowance, then adds
 * click handlers that change the Planet object itself and refresh the text and buttons. The rows
 * edit shared Planet instances in place, so holders of the same objects see the new values with no
 * callback.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterPlanetBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.view.SwitchButton

/**
 * The list is copied into a new mutable list, but its elements are still the caller's Planet
 * objects, so edits made here reach them.
 */
class AstrolabePlanetAdapter(list: List<AstrolabeSettingResponse.Planet>) :
    BaseQuickAdapter<AstrolabeSettingResponse.Planet, BaseDataBindingHolder<AdapterPlanetBinding>>(R.layout.adapter_planet,list.toMutableList()) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterPlanetBinding>,
        item: AstrolabeSettingResponse.Planet
    ) {
        holder.dataBinding!!.let {
            it.data = item
                        it.executePendingBindings()
                        // At 0.0 only add works, at 15.0 only reduce works, and any other value,
                        // null included, enables both.
                        if (item.allowance == 0.0){
                            it.ivReduce.isSelected = false
                            it.ivReduce.isEnabled = false
                            it.ivAdd.isSelected = true
                            it.ivAdd.isEnabled = true

                        }else if (item.allowance == 15.0){
                            it.ivReduce.isSelected = true
                            it.ivReduce.isEnabled = true
                            it.ivAdd.isSelected = false
                            it.ivAdd.isEnabled = false

                        }else{
                            it.ivReduce.isSelected = true
                            it.ivReduce.isEnabled = true
                            it.ivAdd.isSelected = true
                            it.ivAdd.isEnabled = true
                        }
            // Each tap subtracts 0.5, and a null allowance stays null. For example, 0.5 becomes
            // 0.0 and disables reduce, while 15.0 becomes 14.5 and the else branch re-enables add.
            it.ivReduce.setDebouncedClickWithDefaults { view->
                item.allowance=item.allowance?.minus(0.5)
                if (item.allowance == 0.0){
                    it.ivReduce.isSelected = false
                    it.ivReduce.isEnabled = false


                }else{
                    it.ivReduce.isSelected = true
                    it.ivReduce.isEnabled = true
                    it.ivAdd.isSelected = true
                    it.ivAdd.isEnabled = true
                }
                // Shows the raw Double text, such as "14.5".
                it.tvAllowance.text = item.allowance.toString()


            }
            // Works like reduce in the other direction: 14.5 becomes 15.0 and disables add. Any
            // other result enables both buttons, so a row that leaves 0.0 can step down again.
            it.ivAdd.setDebouncedClickWithDefaults { view->
                item.allowance=item.allowance?.plus(0.5)
                if (item.allowance == 15.0){
                    it.ivAdd.isSelected = false
                    it.ivAdd.isEnabled = false


                }else{
                    it.ivAdd.isSelected = true
                    it.ivAdd.isEnabled = true
                    it.ivReduce.isSelected = true
                    it.ivReduce.isEnabled = true
                }
                it.tvAllowance.text = item.allowance.toString()


            }
            // A null open shows as off.
            it.btnSwitch.setIsChecked(item.open == true)
            it.btnSwitch.setmOnCheckedChangeListener(object :
                SwitchButton.OnCheckedChangeListener {
                /**
                 * 在选中状态改变时被调用
                 */
                override fun onCheckedChanged(isChecked: Boolean) {
                    // Toggles the stored flag instead of reading isChecked. A null open counts
                    // as off, as the bind shows it.
                    item.open=!(item.open ?: false)
                }

            })
        }

    }
}
