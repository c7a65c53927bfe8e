/*
 * Supplies ViewPager2 pages for the report tabs. The number of pages comes from titleList, and
 * each page uses the fragment at the same index in fragmentList.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evdavo.whitepeachplanet.fragment.ReportProFragment
import com.evdavo.whitepeachplanet.model.entity.ReportFirstTypeBean

internal class ReportSlideTabAdapter(
    fragmentActivity: FragmentActivity,
    private val titleList: List<String>,
    private val fragmentList: List<Fragment>,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = titleList.size

    /**
     * If fragmentList is shorter than titleList, each extra page gets a new ReportProFragment
     * built from a default ReportFirstTypeBean.
     */
    override fun createFragment(position: Int): Fragment =
        fragmentList.getOrNull(position)
            ?: ReportProFragment.newInstance(ReportFirstTypeBean())
}
