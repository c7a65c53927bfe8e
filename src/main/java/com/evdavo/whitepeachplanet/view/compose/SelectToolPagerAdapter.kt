package com.evdavo.whitepeachplanet.view.compose

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evdavo.whitepeachplanet.fragment.ToolViewFragment
import com.evdavo.whitepeachplanet.model.entity.QuestionToolEntityItem

internal class SelectToolPagerAdapter(
    private val tabList: List<QuestionToolEntityItem>,
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * The page count follows tabList size.
     */
    override fun getItemCount(): Int = tabList.size

    /**
     * Every position, including one outside tabList, gets a new ToolViewFragment built without
     * arguments.
     */
    override fun createFragment(position: Int): Fragment {
        tabList.getOrNull(position)?.typeName
        return ToolViewFragment()
    }
}
