package com.evdavo.whitepeachplanet.fragment

import com.evdavo.whitepeachplanet.databinding.FragmentCommunityOriginBinding
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback

/**
 * Holds only the binding, and on success acts only on smartLayout through finishRefresh().
 */
class InitViewPageCallback3(    private val binding: FragmentCommunityOriginBinding,): SuccessCallback{


    override fun onSuccess() {

        binding.smartLayout.finishRefresh()
    }
}
