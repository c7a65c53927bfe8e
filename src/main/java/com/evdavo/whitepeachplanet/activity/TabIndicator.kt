/*
 * Draws a short rounded bar under the tab of the pager's current page, coloured midway between the
 * two given colours.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp

/**
 * 标签指示器
 */
class TabIndicator(private val state: PagerState) {
    @Composable
    fun drawTabIndicator(tabPositions: List<TabPosition>) {
        // Skips drawing while the current page has no matching tab position, which avoids an index
        // error when there are more pages than tabs.
        if (state.currentPage < tabPositions.size) {
            TabRowDefaults.PrimaryIndicator(
                with(TabRowDefaults) {
                    // The bar follows the current tab's offset, raised 7dp from the bottom.
                    Modifier.padding(bottom = 7.dp).tabIndicatorOffset(tabPositions[state.currentPage])
                },
                width = 16.dp,
                height = 3.dp,
                color = lerp(Color(0xFF61EA6D), Color(0xFF41E6DB), 0.5f),
                shape = RoundedCornerShape(1.5.dp)
            )
        }
    }
}
