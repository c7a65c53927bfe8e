/*
 * Shows a Compose view whose content is set once in initViews from
 * MessageReportFragmentKt.messageReportLambda; the loading callbacks and initView do nothing.
 */
package com.evdavo.whitepeachplanet.fragment

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.base.BaseViewModelLoadingFragment
import com.evdavo.whitepeachplanet.databinding.FragmentMessageReportBinding
import com.evdavo.whitepeachplanet.viewmodel.MessageViewModel

class MessageReportFragment : BaseViewModelLoadingFragment<FragmentMessageReportBinding, MessageViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.q3
    }

    override fun initViews() {
        // The binding may be null, in which case no content is set.
        binding?.composeView?.setContent {
            MessageReportFragmentKt.messageReportLambda()
        }
    }

    override fun onLoadingShown() {
    }

    override fun onLoadError(throwable: Throwable) {
    }

    override fun onLoadingHidden() {
    }

    override fun initView() {
    }
}
