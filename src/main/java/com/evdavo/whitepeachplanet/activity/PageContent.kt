/*
 * Picks, for each pager page index, which shielding list to fetch and which section to render,
 * fetching each page's list only the first time that page is drawn. The loaded list holds one flag
 * per page and is shared with the caller. It needs an entry for every page index the pager draws,
 * or the lookup throws.
 */
package com.evdavo.whitepeachplanet.activity

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.evdavo.whitepeachplanet.model.enums.ShieldingTypeEnums
import com.evdavo.whitepeachplanet.viewmodel.ShieldingViewModel

/**
 * 页面容器
 */
class PageContent(
    private val loaded: SnapshotStateList<Boolean>,
    private val activity: ShieldingActivity
) {
    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    fun PagerScope.drawPage(page: Int) {
        Log.d("ShieldingActivity", "IniView: HorizontalPager $page")
        // Pages outside 0..3 are still marked loaded but trigger no fetch and render nothing.
        if (!loaded[page]) {
            when (page) {
                0 -> (activity.activeViewModel as ShieldingViewModel).loadShieldingList(ShieldingTypeEnums.CONTENT.type)
                1 -> (activity.activeViewModel as ShieldingViewModel).loadShieldingList(ShieldingTypeEnums.USER.type)
                2 -> (activity.activeViewModel as ShieldingViewModel).loadShieldingList(ShieldingTypeEnums.GROUP.type)
                3 -> (activity.activeViewModel as ShieldingViewModel).loadShieldingList(ShieldingTypeEnums.LABEL.type)
            }
            loaded[page] = true
        }
        when (page) {
            0 -> activity.renderContentFragment()
            1 -> activity.renderUserFragment()
            2 -> activity.renderGroupFragment()
            3 -> activity.renderLabelFragment()
        }
    }
}
