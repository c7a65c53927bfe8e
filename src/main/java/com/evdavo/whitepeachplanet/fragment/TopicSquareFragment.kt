/*
 * Shows the topic square layout through the shared loading fragment base, bound to the community
 * view model; each overridden loading, error and view-setup hook is an empty no-op, so the layout
 * is all this class supplies.
 */
package com.evdavo.whitepeachplanet.fragment

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.base.BaseViewModelLoadingFragment
import com.evdavo.whitepeachplanet.databinding.FragmentTopicSquareBinding
import com.evdavo.whitepeachplanet.viewmodel.CommunityViewModel

class TopicSquareFragment : BaseViewModelLoadingFragment<FragmentTopicSquareBinding, CommunityViewModel>() {

    override fun getLayoutId() = R.layout.fragment_topic_square

    override fun onLoadingShown() = Unit

    override fun onLoadError(throwable: Throwable) = Unit

    override fun onLoadingHidden() = Unit

    override fun initViews() = Unit

    override fun initView() = Unit
}
