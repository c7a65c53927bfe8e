/*
 * Jumps the pager straight to the chosen position without animation, then tells the tab layout the
 * page sits at offset zero so its indicator lands there.
 */
package com.evdavo.whitepeachplanet.fragment

import com.evdavo.whitepeachplanet.databinding.FragmentCommunityOriginBinding
import com.evdavo.whitepeachplanet.`fun`.PositionCallback

class InitViewPageCallback1(
    private val binding: FragmentCommunityOriginBinding,
)
    : PositionCallback {
    override fun onPositionSelected(position: Int) {
        binding.viewPager.setCurrentItem(position, false)
        binding.tabLayout.onPageScrolled(position, 0f, 0)

    }
}
