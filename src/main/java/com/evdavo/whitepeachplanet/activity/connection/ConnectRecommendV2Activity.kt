/*
 * Shows a row of category tabs above a swipeable pager, with one fragment page per category held
 * by the view model. initData asks the view model to load the categories. tabContent reads them
 * and picks the starting tab, then hands the titles to TabLayoutWithViewPager, which stacks the
 * tab row over a ViewPager2 hosted through AndroidView. The selectedTabIndex state links the two
 * in both directions: tapping a tab writes it and the pager's update block moves the page, and
 * swiping a page writes it back through the page-change callback so the indicator follows. While
 * the category list is empty, the layout renders nothing.
 */
package com.evdavo.whitepeachplanet.activity.connection

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.fragment.ConnectRecommendV2Fragment
import com.evdavo.whitepeachplanet.viewmodel.ConnectionRecommendViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.SmartTabRow
import evdavo.taobaibai.base.compose.smartTabIndicatorOffset
import evdavo.taobaibai.base.utils.noDoubleClickable

class ConnectRecommendV2Activity : BaseComposeViewModelActivity<ConnectionRecommendViewModel>() {
    /**
     * Compose state read by the tab row, the indicator and the pager update block, so any write
     * recomposes those readers and moves the pager.
     */
    val selectedTabIndex = mutableIntStateOf(0)

    companion object {
        const val DATA_KEY = "DATA"

        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras; all data comes from the view model once initData
            // runs.
            context.startActivity(Intent(context, ConnectRecommendV2Activity::class.java))
        }
    }

    @Composable
    override fun renderPage() {
        tabContent()
    }

    @Composable
    fun MyScrollableTabRow(tabItems: List<String>) {
        SmartTabRow(
            selectedTabIndex = selectedTabIndex.intValue,
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            containerColor = PlanetTheme.colors.surfaceColor,
            edgePadding = 0.dp,
            tabHeight = 45.dp,
            indicator = { tabPositions ->
                if (selectedTabIndex.intValue < tabPositions.size) {
                    // The bounds check above skips the indicator when the state holds an index
                    // past the current tabs, for example 3 with only three tabs, which would
                    // otherwise index out of range. The colour is the midpoint of the two given
                    // colours.
                    TabRowDefaults.PrimaryIndicator(
                        modifier = Modifier.smartTabIndicatorOffset(tabPositions[selectedTabIndex.intValue]),
                        width = 16.dp,
                        height = 3.dp,
                        color = lerp(
                            Color(0xFF61EA6D),
                            Color(0xFF41E6DB),
                            0.5f
                        ),
                        shape = RoundedCornerShape(1.5.dp)
                    )
                }
            },
            divider = {},
            tabs = {
                tabItems.forEachIndexed { index, title ->
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(horizontal = 16.dp)
                            .noDoubleClickable(onClick = { selectedTabIndex.intValue = index }),
                        contentAlignment = Alignment.Center
                    ) {
                        // Read inside each tab so a change of selection restyles every title's
                        // colour and weight on recomposition.
                        val isSelected = selectedTabIndex.intValue == index
                        Text(
                            text = title,
                            modifier = Modifier.padding(bottom = 5.dp),
                            color = if (isSelected) {
                                PlanetTheme.colors.primaryColor
                            } else {
                                PlanetTheme.colors.secondaryColor
                            },
                            fontSize = 16.sp,
                            fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal
                        )
                    }
                }
            }
        )
    }

    @Composable
    fun tabContent() {
        val categories = activeViewModel.getTagItems()
        val tabItems = categories.map { it.categoryName }
        // When several categories are flagged, the first one wins; flags false, true, true give
        // index 1.
        val defaultIndex = categories.indexOfFirst { it.isDefaultSelected }
        // indexOfFirst returns -1 when no category is flagged as default, so the first tab is
        // used. This write runs only when the categories or the default change.
        remember(tabItems, defaultIndex) {
            selectedTabIndex.intValue =
                if (defaultIndex == -1) 0 else defaultIndex
        }

        TabLayoutWithViewPager(tabItems, content = {})
    }

    @Composable
    fun TabLayoutWithViewPager(
        tabItems: List<String>,
        modifier: Modifier = Modifier,
        content: @Composable (Int) -> Unit
    ) {
        // The early return means the pager is built only once titles exist. The factory below runs
        // once, and its adapter keeps the tabItems list it captured at that time.
        if (tabItems.isEmpty()) return

        // Named reference so that code inside the anonymous adapter and callback objects reaches
        // the activity and not the object's own this.
        val currentActivity = this@ConnectRecommendV2Activity

        Column(modifier = modifier.fillMaxSize()) {
            Box(modifier = Modifier.fillMaxWidth()) {
                MyScrollableTabRow(tabItems)
            }
            // The update block runs after the factory and again whenever selectedTabIndex changes,
            // so tapping tab 2 sets currentItem to 2. remember keeps the same lambda instance
            // across recompositions.
            AndroidView(
                factory = {
                    ViewPager2(it).apply {
                        adapter = object : FragmentStateAdapter(currentActivity.getActivity()) {
                            override fun getItemCount() = tabItems.size

                            override fun createFragment(position: Int): Fragment {
                                // Each page looks up its category by position in the view model's
                                // current list when it is created, so that list must be at least
                                // as long as the item count.
                                return ConnectRecommendV2Fragment.newInstance(
                                    activeViewModel.getTagItems()[position]
                                )
                            }
                        }
                        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                // Writing the swiped position back keeps the tab highlight in
                                // step. The update block that follows then sets currentItem to the
                                // page already showing.
                                currentActivity.selectedTabIndex.intValue = position
                            }
                        })
                    }
                },
                modifier = Modifier.fillMaxSize(),
                update = remember(currentActivity) {
                    { viewPager2: ViewPager2 ->
                        viewPager2.currentItem = currentActivity.selectedTabIndex.intValue
                    }
                }
            )
        }
    }

    override fun getThemeTitleText(): String {
        return "连线推荐"
    }

    override fun getContentTheme(): Int {
        return R.drawable.x0
    }

    override fun initData() {
        // Loading starts here, and tabContent reads the result through getTagItems.
        activeViewModel.loadVoiceCategories()
    }
}
