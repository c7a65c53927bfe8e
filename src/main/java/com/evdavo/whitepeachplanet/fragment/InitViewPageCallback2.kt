/*
 * Mirrors a ViewPager2 onto the binding's tab layout. Each page-change event runs the base
 * callback first and is then passed unchanged to tabLayout: the scroll state, the offset while a
 * page is moving, and the final selection. This keeps the tab indicator in step with the pager.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.databinding.FragmentCommunityOriginBinding

class InitViewPageCallback2(  private val binding: FragmentCommunityOriginBinding,)
    : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        binding.tabLayout?.onPageScrollStateChanged(state) //通知滚动状态
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        binding.tabLayout?.onPageScrolled(position, positionOffset, positionOffsetPixels)//viewPager的页面切换滚动时 标题设置滚动，positionOffset表示页面切换进度，从0~1.0表示滚动的进度
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.tabLayout?.onPageSelected(position)
    }
}
