package com.evdavo.whitepeachplanet.fragment

import com.evdavo.whitepeachplanet.databinding.FragmentCommunityOriginBinding
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback

/**
 * Does the same as InitViewPageCallback3: on success it calls smartLayout.finishRefresh().
 */
class InitViewPageCallback4(    private val binding: FragmentCommunityOriginBinding,): SuccessCallback{


    override fun onSuccess() {

        binding.smartLayout.finishRefresh()
    }

}
