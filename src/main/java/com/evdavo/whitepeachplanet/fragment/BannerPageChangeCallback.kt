/*
 * Writes each page position that ViewPager2 reports as selected into the shared state that the
 * banner indicator dots read.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.runtime.MutableIntState
import androidx.viewpager2.widget.ViewPager2

class BannerPageChangeCallback(
    private val selectedPage: MutableIntState
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        selectedPage.intValue = position
    }
}
