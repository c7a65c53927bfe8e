/*
 * Fills four lists with dignity, accidental and mutual-reception data from an astrolabe bean. The
 * bean comes first from the fragment arguments under "astrolabeBean" in initView. Later, each
 * emission of the activity-scoped view model's faDaAstrolabe LiveData rebinds every adapter.
 * Mutual-reception entries are split by status into two lists, and each list's heading is shown
 * only when that list is non-empty.
 */
package com.evdavo.whitepeachplanet.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.AstrolabeParameterHTZGAdapter
import com.evdavo.whitepeachplanet.adapter.AstrolabeParameterJNAdapter
import com.evdavo.whitepeachplanet.adapter.AstrolabeParameterXTZGAdapter
import evdavo.taobaibai.base.basemvvm.BaseFragment
import com.evdavo.whitepeachplanet.databinding.FragmentAstrolabeParameterClassicalBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel

class AstrolabeParameterClassicalFragment :
    BaseFragment<FragmentAstrolabeParameterClassicalBinding>() {

    /**
     * Scoped to the activity, so every fragment of that activity using activityViewModels gets
     * this same instance and its faDaAstrolabe data.
     */
    val viewModel: AstrolabeViewModel by activityViewModels()
    override fun initView() {
        arguments?.getSerializable("astrolabeBean")?.let {
            bindAstrolabeBean(it as AstrolabeResponse.AstrolabeBean)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_astrolabe_parameter_classical

    override fun initData(savedInstanceState: android.os.Bundle?) {

        // Tying the observer to viewLifecycleOwner stops updates once the fragment's view is
        // destroyed.
        viewModel.faDaAstrolabe.observe(viewLifecycleOwner, ::onBeanUpdated)
    }

    private fun onBeanUpdated(bean: AstrolabeResponse.AstrolabeBean) {
        // Rebinds from the LiveData's current value, not the parameter; a null value leaves the
        // lists unchanged.
        viewModel.faDaAstrolabe.value?.let {
            bindAstrolabeBean(it)
        }

    }

    fun bindAstrolabeBean(bean: AstrolabeResponse.AstrolabeBean) {
        // With a null binding, every binding?. call does nothing, so binding without a view is a
        // no-op.
        binding?.recyclerViewXtzg?.isNestedScrollingEnabled = false
        binding?.recyclerViewHtzg?.isNestedScrollingEnabled = false
        binding?.recyclerViewHr?.isNestedScrollingEnabled = false
        binding?.recyclerViewJn?.isNestedScrollingEnabled = false

        // A null list keeps whatever adapter an earlier bind set.
        bean.filterDignity?.let {
            binding?.recyclerViewXtzg?.adapter =
                AstrolabeParameterXTZGAdapter(it as ArrayList<AstrolabeResponse.Dignity>)
        }

        bean.filterAccidental?.let {
            binding?.recyclerViewHtzg?.adapter =
                AstrolabeParameterHTZGAdapter(it as ArrayList<AstrolabeResponse.Accidental>)
        }

        // Entries matching neither status land in no list; statuses [互容, 接纳, 互容] yield two hr
        // items and one jn item.
        bean.mutualReception?.let {
            val hrList = ArrayList<AstrolabeResponse.MutualReception>()
            for (i in it) {
                if (i.status == "互容") {
                    hrList.add(i)
                }
            }
            // An empty result hides only the heading; any adapter from an earlier bind stays on
            // the list.
            if (hrList.isEmpty()) {
                binding?.tvHr?.visibility = View.GONE
            } else {
                binding?.tvHr?.visibility = View.VISIBLE
                binding?.recyclerViewHr?.adapter = AstrolabeParameterJNAdapter(hrList, false)
            }
        }

        bean.mutualReception?.let {
            val jnList = ArrayList<AstrolabeResponse.MutualReception>()
            for (i in it) {
                if (i.status == "接纳") {
                    jnList.add(i)
                }
            }
            if (jnList.isEmpty()) {
                binding?.tvJn?.visibility = View.GONE
            } else {
                binding?.tvJn?.visibility = View.VISIBLE
                binding?.recyclerViewJn?.adapter = AstrolabeParameterJNAdapter(jnList, true)
            }
        }


    }
}
