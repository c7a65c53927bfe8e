/*
 * Shows collapsible settings sections, one per title string, each with a nested list built from
 * the matching part of settingBean. Four titles get an AstrolabePlanetAdapter over a sublist. The
 * fifth gets an AstrolabePartHouseAdapter, whose single selection is written back to
 * settingBean.houseType. The nested adapters edit the bean's own objects, so getSettingBean
 * returns the edited settings.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterAstrolabeSettingBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse

/**
 * settingBean is read on each bind, so a bean passed to setSettingBean only affects rows bound
 * after that call.
 */
class AstrolabeSettingAdapter(
    list: ArrayList<String>,
    private var settingBean: AstrolabeSettingResponse.AstrolabeSettingBean
) :
    BaseQuickAdapter<String, BaseDataBindingHolder<AdapterAstrolabeSettingBinding>>(R.layout.adapter_astrolabe_setting, list) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterAstrolabeSettingBinding>,
        item: String
    ) {
        holder.dataBinding!!.let {
            it.executePendingBindings()
            it.tvName.text=item
            // A null sublist gives an empty nested list, and a title that matches no branch gets
            // no new nested adapter.
            when(item){
                "行星"->{
                val adapter = AstrolabePlanetAdapter(settingBean.planets ?: listOf())
                it.recyclerView.adapter = adapter
                }
                "四轴"->{
                val adapter = AstrolabePlanetAdapter(settingBean.fourAxis ?: listOf())
                it.recyclerView.adapter = adapter
                }
                "相位"->{
                val adapter = AstrolabePlanetAdapter(settingBean.phase ?: listOf())
                it.recyclerView.adapter = adapter
                }
                "虚点与小行星"->{
                val adapter = AstrolabePlanetAdapter(settingBean.virtualNodes ?: listOf())
                it.recyclerView.adapter = adapter
                }
                "分宫制"->{
                val adapter = AstrolabePartHouseAdapter(settingBean.allHostType ?: listOf())
                it.recyclerView.adapter = adapter
                    // Selects the entry whose key equals houseType and shows its name. If no key
                    // matches, tvValue is not set here.
                    settingBean.allHostType?.forEach { hostType ->
                        if (hostType.key == settingBean.houseType){
                            it.tvValue.text= hostType.showName
                            hostType.isSelected=true
                        }
                }
                    // Keeps a single selection: clears every flag, selects the tapped entry,
                    // stores its key in settingBean and redraws all rows.
                    adapter.setOnItemClickListener { adapter, view, i ->
                        adapter.data.forEach { (it as AstrolabeSettingResponse.HostType).isSelected=false }
                        val hostType = adapter.data[i] as AstrolabeSettingResponse.HostType
                        hostType.isSelected=true
                        it.tvValue.text= hostType.showName
                        settingBean.houseType= hostType.key
                        adapter.notifyDataSetChanged()
                    }

                }
            }

            // ivArrow.isSelected serves as the expanded flag: a tap hides the list when it is set
            // and shows the list otherwise.
            it.llAll.setDebouncedClickWithDefaults{view->
                if (it.ivArrow.isSelected){
                    it.recyclerView.visibility = View.GONE
                    it.ivArrow.isSelected = false
                }else{
                    it.recyclerView.visibility = View.VISIBLE
                    it.ivArrow.isSelected = true
                }
            }

        }
    }

    fun getSettingBean() = settingBean

    fun setSettingBean(bean: AstrolabeSettingResponse.AstrolabeSettingBean) {
        settingBean = bean
    }
}
