/*
 * Renders one clickable text label per title for a tab row bound to a pager. The label whose index
 * equals the pager's current page is styled as selected: larger, medium weight and in the selected
 * colour. Tapping a label launches a coroutine in the supplied scope that moves the pager to that
 * index. The new styling then follows from the updated current page, not from the click itself.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConnectionWaitDialogInitTabTitles(
    private val titles: List<String>,
    private val state: PagerState,
    private val scope: CoroutineScope
) {
    private fun launchScrollToPage(scope: CoroutineScope, state: PagerState, page: Int) {
        // scrollToPage suspends, so it must run in a coroutine rather than directly in the click
        // callback; it jumps to the page without animating.
        scope.launch { state.scrollToPage(page) }
    }

    @Composable
    fun drawTabTitles() {
        // The title's position in the list is used directly as the page number, so titles must be
        // given in page order. For example, tapping the third title requests page 2.
        titles.forEachIndexed { index, s ->
            val select = state.currentPage == index
            Text(
                text = s,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .height(52.dp)
                    .wrapContentHeight()
                    .noDoubleClickable { launchScrollToPage(scope, state, index) },
                color = if (select) PlanetTheme.colors.selectedText else PlanetTheme.colors.unselectedText,
                fontSize = (if (select) 16 else 15).sp,
                fontWeight = if (select) FontWeight.Medium else FontWeight.Normal,
            )
        }
    }
}
