/*
 * Supplies a single ViewPager2 page whose fragment depends on the tool type. Astrolabe types get a
 * profile-picking fragment without extra arguments, while dice and cards get fragments loaded from
 * the activity's diceUrl or cardUrl. Every fragment receives the density factor.
 */
package com.evdavo.whitepeachplanet.activity.question

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evdavo.whitepeachplanet.fragment.ToolViewAstrolabeFragment
import com.evdavo.whitepeachplanet.fragment.ToolViewFragment
import com.evdavo.whitepeachplanet.fragment.ToolWebFragment
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums

/**
 * The activity is held only so the URLs can be read from its questionTool; fragments are hosted by
 * fragmentActivity.
 */
class SelectToolsPagerAdapter(
    private val enums: QaToolTypeEnums,
    private val density: Float,
    private val activity: QuestionDetailsActivity,
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Exactly one page, so position is never used to choose a fragment.
     */
    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment {
        return when (enums) {
            // Both astrolabe types share one fragment class, with the two middle arguments passed
            // as null.
            QaToolTypeEnums.TOOL_SINGLE_ASTROLABE, QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> ToolViewAstrolabeFragment.newInstance(
                enums,
                null,
                null,
                density
            )

            QaToolTypeEnums.TOOL_DICES -> ToolWebFragment.newInstance(
                enums,
                density,
                activity.questionTool.diceUrl
            )

            QaToolTypeEnums.TOOL_CARDS -> ToolViewFragment.newInstance(
                enums,
                density,
                activity.questionTool.cardUrl
            )
        }
    }
}
