/*
 * Supplies ViewPager2 with one fragment per title, taken from a given list. The page count follows
 * titles, not fragments. When fragments is shorter, each missing position gets a new
 * ReportProFragment built from a default ReportFirstTypeBean instead of failing.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evdavo.whitepeachplanet.fragment.ReportProFragment
import com.evdavo.whitepeachplanet.model.entity.ReportFirstTypeBean

class SlideTabPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val titles: List<String>,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment {
        // getOrNull returns null instead of throwing for a position past the end of fragments,
        // which sends that position to the fallback.
        return fragments.getOrNull(position) ?: ReportProFragment.newInstance(ReportFirstTypeBean())
    }

}
