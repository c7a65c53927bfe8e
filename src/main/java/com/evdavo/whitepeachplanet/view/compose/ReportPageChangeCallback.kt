/*
 * Mirrors ViewPager2 paging into Compose state. Scroll events record which page is showing and how
 * far it has scrolled. A settled selection stores the index, zeroes the offset and then notifies
 * the caller.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.viewpager2.widget.ViewPager2

internal class ReportPageChangeCallback(
    private val pageIndex: MutableIntState,
    private val onPageChanged: (Int) -> Unit,
    private val pageOffset: MutableFloatState,
    private val selectedPage: MutableIntState,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // The position here is the leftmost visible page, so dragging halfway from page 2 to page
        // 3 gives 2 and 0.5.
        selectedPage.intValue = position
        pageOffset.floatValue = positionOffset
    }

    override fun onPageSelected(position: Int) {
        pageIndex.intValue = position
        pageOffset.floatValue = 0f
        selectedPage.intValue = position
        onPageChanged(position)
    }
}
