/*
 * Draws the underline for a tab row bound to a pager. Given the tab positions the row has
 * measured, it picks the one at the pager's current page and draws a short, rounded bar under that
 * tab. Because currentPage is read during composition, the bar moves to a new tab when the page
 * changes.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import evdavo.taobaibai.base.compose.PlanetTheme

internal class ConnectionWaitDialogInitTabIndicator(private val state: PagerState) {
    @Composable
    fun drawTabIndicator(tabPositions: List<TabPosition>) {
        // Skips drawing when the index from state.currentPage is at or past the number of tab positions,
        // so the lookup never throws.
        if (state.currentPage < tabPositions.size) {
            val tabPosition = tabPositions[state.currentPage]
            TabRowDefaults.PrimaryIndicator(
                modifier = with(TabRowDefaults) {
                    // tabIndicatorOffset places the bar over the chosen tab's horizontal span. The
                    // 10dp bottom padding lifts it off the row's lower edge before the narrower
                    // 34dp width is applied.
                    Modifier.padding(bottom = 10.dp).tabIndicatorOffset(tabPosition)
                },
                width = 34.dp,
                height = 3.dp,
                color = PlanetTheme.colors.tabIndicator,
                shape = RoundedCornerShape(1.5.dp)
            )
        }
    }
}
