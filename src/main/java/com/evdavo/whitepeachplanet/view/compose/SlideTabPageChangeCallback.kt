/*
 * Copies ViewPager2 page events into Compose state so a tab row can follow the pager. While
 * scrolling, scrollPosition and pageOffset track the leftmost visible page and the fraction
 * scrolled past it. On selection the offset is reset, and the selected page is then reported to
 * onPageChange.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.viewpager2.widget.ViewPager2

class SlideTabPageChangeCallback(
    private val selectedPage: MutableIntState,
    private val onPageChange: (Int) -> Unit,
    private val pageOffset: MutableFloatState,
    private val scrollPosition: MutableIntState
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // For example, halfway from page 2 to page 3 gives position 2 and offset 0.5.
        scrollPosition.intValue = position
        pageOffset.floatValue = positionOffset
    }

    override fun onPageSelected(position: Int) {
        selectedPage.intValue = position
        // The offset is cleared so readers see the selected page with no partial offset until the
        // next scroll event.
        pageOffset.floatValue = 0f
        scrollPosition.intValue = position
        // The callback runs after all three states are updated, so it sees consistent values.
        onPageChange(position)
    }
}
