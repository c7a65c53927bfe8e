/*
 * Fills five lists with chart parameters from an AstrolabeBean. The bean comes from the fragment
 * arguments when the view is set up, and from the activity-scoped view model each time
 * luckyAstrolabe changes. bindAstrolabe builds every adapter, setting the phase adapter after a
 * delay.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Handler
import android.view.View
import androidx.fragment.app.activityViewModels
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.AstrolabeParameterAstrolabeAdapter
import com.evdavo.whitepeachplanet.adapter.AstrolabeParameterHouseAdapter
import com.evdavo.whitepeachplanet.adapter.AstrolabeParameterPhaseAdapter
import com.evdavo.whitepeachplanet.adapter.AstrolabeParameterStructAdapter
import evdavo.taobaibai.base.basemvvm.BaseFragment
import com.evdavo.whitepeachplanet.databinding.FragmentAstrolabeParameterModernBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel

class AstrolabeParameterModernFragment : BaseFragment<FragmentAstrolabeParameterModernBinding>() {
    /**
     * Scoped to the host activity, so every fragment of that activity observes the same
     * luckyAstrolabe.
     */
    val viewModel: AstrolabeViewModel by activityViewModels()
    override fun getLayoutId() = R.layout.fragment_astrolabe_parameter_modern


    override fun initData(savedInstanceState: android.os.Bundle?) {
        // Each emission rebinds all lists, replacing any adapters built from the arguments.
        viewModel.luckyAstrolabe.observe(viewLifecycleOwner){
            bindAstrolabe(viewModel.luckyAstrolabe.value!!)
        }
    }
    override fun initView() {
        // Binds only when a bean was passed under the key "astrolabeBean".
        arguments?.getSerializable("astrolabeBean")?.let { bindAstrolabe(it as AstrolabeResponse.AstrolabeBean) }
    }
    fun bindAstrolabe(astrolabeBean: AstrolabeResponse.AstrolabeBean) {
        // Lists do not take part in nested scrolling with the surrounding container.
        binding?.recyclerViewAstrolabe?.isNestedScrollingEnabled = false
        binding?.recyclerViewPhase?.isNestedScrollingEnabled = false
        binding?.recyclerViewHouse?.isNestedScrollingEnabled = false
        binding?.recyclerViewPlanet?.isNestedScrollingEnabled = false
        binding?.recyclerViewStruct?.isNestedScrollingEnabled = false

        // Each cast throws if the list is null or not an ArrayList.
        binding?.recyclerViewAstrolabe?.adapter = AstrolabeParameterAstrolabeAdapter(astrolabeBean.paramsAstrolabeFilter as ArrayList<AstrolabeResponse.StarBean>)
        //过滤掉Sun这一项
        val a = astrolabeBean.paramsPhaseFilter?.filterTo(ArrayList<AstrolabeResponse.StarBean>(),
            { starbean ->
                starbean.name != "Sun"
            })
        // The phase adapter gets both the list without Sun and the full list, 100 ms after the
        // other adapters; binding?. skips it if the view is gone by then.
        Handler().postDelayed({
            binding?.recyclerViewPhase?.adapter = AstrolabeParameterPhaseAdapter(a as ArrayList<AstrolabeResponse.StarBean>, astrolabeBean.paramsPhaseFilter as ArrayList<AstrolabeResponse.StarBean>)
        },100)
        binding?.recyclerViewHouse?.adapter = AstrolabeParameterHouseAdapter(astrolabeBean.house as ArrayList<AstrolabeResponse.House>)
        binding?.recyclerViewPlanet?.adapter = AstrolabeParameterAstrolabeAdapter(astrolabeBean.paramsPlanetFilter as ArrayList<AstrolabeResponse.StarBean>)
        // A null or empty struct hides llStruct and leaves its adapter unchanged.
        if(!astrolabeBean.struct.isNullOrEmpty()){
            binding?.llStruct?.visibility = View.VISIBLE
            binding?.recyclerViewStruct?.adapter = AstrolabeParameterStructAdapter(astrolabeBean.struct as ArrayList<AstrolabeResponse.Struct>)
        } else{
            binding?.llStruct?.visibility = View.GONE
        }
    }
}
