/*
 * Builds one ViewPager2 page for each question tool. The type name of each tool decides which
 * fragment is created, and every page receives the same notice text and density.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evdavo.whitepeachplanet.fragment.ToolViewAstrolabeFragment
import com.evdavo.whitepeachplanet.fragment.ToolViewFragment
import com.evdavo.whitepeachplanet.fragment.ToolWebFragment
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.model.entity.QuestionToolEntityItem

internal class SelectToolPagerAdapter(
    private val tabList: List<QuestionToolEntityItem>,
    private val noticeData: String?,
    private val density: Float,
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * FragmentStateAdapter only asks for positions below this count, so tabList[position] below
     * always has an element.
     */
    override fun getItemCount(): Int = tabList.size

    /**
     * Each tool gets its page: records for the charts, the dice page, the card picker.
     */
    override fun createFragment(position: Int): Fragment {
        val item = tabList[position]
        // This when has no else branch, so it must name every QaToolTypeEnums value. Adding a new
        // constant breaks the build until a page is chosen for it.
        return when (val type = item.typeName.toToolType()) {
            // Both astrolabe types share one fragment, and the type is passed on so that it can
            // tell single from double.
            QaToolTypeEnums.TOOL_SINGLE_ASTROLABE, QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE ->
                ToolViewAstrolabeFragment.newInstance(type, item, noticeData, density)

            QaToolTypeEnums.TOOL_DICES -> ToolWebFragment.newInstance(item, noticeData, density)
            QaToolTypeEnums.TOOL_CARDS -> ToolViewFragment.newInstance(item, noticeData, density)
        }
    }
}
