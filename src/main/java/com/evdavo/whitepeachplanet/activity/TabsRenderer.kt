/*
 * Builds one tab per label and marks as selected the tab whose index equals the pager's current
 * page. The selected label is larger, medium weight and in the selected colour. Tapping a tab
 * launches a coroutine in the given scope that moves the pager to that page. The new current page
 * then moves the selection when the tabs recompose.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evdavo.biz.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 标签渲染器
 */
class TabsRenderer(
    private val labels: List<String>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) {
    @Composable
    fun drawTabs() {
        labels.forEachIndexed { index, label ->
            val isSelected = pagerState.currentPage == index
            Tab(
                selected = isSelected,
                onClick = { scrollToPage(scope, pagerState, index) },
                text = { drawLabel(isSelected, label) }
            )
        }
    }

    /**
     * Uses scrollToPage, so the pager jumps to the page without animation.
     */
    private fun scrollToPage(scope: CoroutineScope, pagerState: PagerState, page: Int) {
        scope.launch {
            pagerState.scrollToPage(page)
        }
    }

    @Composable
    private fun drawLabel(isSelected: Boolean, label: String) {
        Text(
            text = label,
            fontSize = (if (isSelected) 16 else 15).sp,
            color = colorResource(if (isSelected) R.color.tab_text_selected else R.color.tab_text_unselected),
            fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal
        )
    }
}
