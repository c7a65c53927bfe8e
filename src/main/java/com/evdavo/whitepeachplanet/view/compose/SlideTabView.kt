/*
 * Builds a Compose row of tab titles over a ViewPager2 hosted through AndroidView, with
 * selectedIndex as the one state both halves read and write. A tap stores the tapped index in
 * selectedIndex. That recomposes the titles and runs the AndroidView update, which turns the
 * pager. Page changes come back through SlideTabPageChangeCallback, which is given selectedIndex,
 * onTabSelected and the two remembered states pageOffset and scrollPosition.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable

/**
 * A row of tab titles over a pager of fragments. Tapping a title turns the pager to it; each page
 * the pager settles on becomes the selected tab and is reported to onTabSelected.
 */
@Composable
fun SlideTabView(
    activity: FragmentActivity,
    modifier: Modifier = Modifier,
    tabs: List<String>,
    list: List<Fragment>,
    selectedIndex: MutableIntState,
    onTabSelected: (Int) -> Unit
) {
    // Kept across recompositions and only handed to the page-change callback; it starts at 0.
    val pageOffset = remember { mutableFloatStateOf(0f) }
    // Seeded from selectedIndex on first composition only; remember has no key, so later changes
    // to selectedIndex do not reset it.
    val scrollPosition = remember { mutableIntStateOf(selectedIndex.intValue) }
    Column(Modifier.fillMaxSize()) {
        // The caller's modifier applies to this 44 dp title row, not to the whole column.
        Row(modifier.fillMaxWidth().height(44.dp), verticalAlignment = Alignment.CenterVertically) {
            tabs.forEachIndexed { index, title ->
                val selected = index == selectedIndex.intValue
                Column(
                    Modifier
                        .padding(end = 24.dp)
                        .noDoubleClickable { selectedIndex.intValue = index },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = title,
                        color = if (selected) PlanetTheme.colors.textPrimary else PlanetTheme.colors.textSecondary,
                        fontSize = if (selected) 17.sp else 15.sp,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                    )
                    // The 16 by 3 dp bar is laid out under every title, so all titles keep the
                    // same height; only the selected one is coloured.
                    Box(
                        Modifier
                            .padding(top = 4.dp)
                            .size(16.dp, 3.dp)
                            .background(
                                if (selected) PlanetTheme.colors.primary else Color.Transparent,
                                RoundedCornerShape(1.5.dp)
                            )
                    )
                }
            }
        }
        // The factory runs once, so the adapter and callback keep the tabs and list of first
        // composition. Update then only moves the pager when its current page differs from
        // selectedIndex, which avoids re-setting a page it already shows.
        AndroidView(
            factory = { context ->
                ViewPager2(context).apply {
                    adapter = SlideTabPagerAdapter(activity, tabs, list)
                    registerOnPageChangeCallback(
                        SlideTabPageChangeCallback(selectedIndex, onTabSelected, pageOffset, scrollPosition)
                    )
                    // Jumps without animation, so the pager opens straight on the selected page
                    // instead of sliding from page 0.
                    setCurrentItem(selectedIndex.intValue, false)
                }
            },
            update = { pager ->
                if (pager.currentItem != selectedIndex.intValue) pager.currentItem = selectedIndex.intValue
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
    }
}
