/*
 * Declares a loading fragment bound to its layout and to CommunityViewModel. Every view-setup hook
 * and loading hook is empty, so the fragment only inflates its layout and does not react to
 * loading, errors or hiding.
 */
package com.evdavo.whitepeachplanet.fragment

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.base.BaseViewModelLoadingFragment
import com.evdavo.whitepeachplanet.databinding.FragmentGroupSquareBinding
import com.evdavo.whitepeachplanet.viewmodel.CommunityViewModel

class GroupSquareFragment : BaseViewModelLoadingFragment<FragmentGroupSquareBinding, CommunityViewModel>() {


    override fun getLayoutId2(): Int {
        return R.layout.j3
    }

    override fun initView() {

    }

    override fun initViews() {
    }

    override fun onLoadingShown() {

    }

    override fun onLoadError(throwable: Throwable) {

    }

    override fun onLoadingHidden() {

    }
}
