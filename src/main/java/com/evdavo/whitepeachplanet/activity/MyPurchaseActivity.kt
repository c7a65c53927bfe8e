/*
 * Builds a purchases screen in Compose: a row of four text tabs, a thin divider, and below them an
 * embedded ViewPager2 that hosts one fragment per tab. The tabs and the pager stay in step through
 * the shared selectedTab state. Tapping a tab writes its index, which recomposes the screen and
 * makes the AndroidView update block move the pager. Swiping the pager writes the new page back
 * through its page-change callback. The page count comes from tabTitles, so the titles and the
 * adapter's when branches must keep the same length and order.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.fragment.MyArticleChildFragment
import com.evdavo.whitepeachplanet.fragment.QuestReportOrderListFragment
import com.evdavo.whitepeachplanet.fragment.ReportFragment
import evdavo.taobaibai.base.basemvvm.BaseComposeActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable

class MyPurchaseActivity : BaseComposeActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyPurchaseActivity::class.java))
        }
    }

    /**
     * Order matters: the title at index i labels the page the adapter builds at position i, and
     * the list size is the pager's item count.
     */
    val tabTitles = listOf(
        "咨询报告", "付费文章", "1V1问答", "定制报告"
    )

    /**
     * Holds the current page and starts at 0, the first tab. Tab clicks and the pager callback
     * write it; the tab row and the AndroidView update block read it.
     */
    val selectedTab: MutableState<Int> = mutableStateOf(0)

    val viewId: Int by lazy { newViewId() }

    private fun newViewId(): Int = View.generateViewId()

    @Composable
    override fun renderPage() {
        Column {
            // Tab Row
            TabRow()

            Box(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(PlanetTheme.colors.dividerColor())
            )


            // The factory builds the pager once. The update block reads selectedTab, so it runs
            // again whenever that value changes, and a tab click then moves the pager. After a
            // swipe it passes the index the pager already shows.
            AndroidView(
                factory = { context -> createViewPager(this@MyPurchaseActivity, context) },
                modifier = Modifier.fillMaxSize(),
                update = { viewPager2 ->
                    bindCurrentItem(this@MyPurchaseActivity, viewPager2)
                }
            )
        }
    }

    @Preview
    @Composable
    override fun PreviewContent() {
        super.PreviewContent()
    }

    override fun getThemeTitleText(): String {
        return "我的购买"
    }

    override fun initData() {
    }

    override fun getContentTheme(): Int {
        return R.color.S0
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TabRow() {
        TabRow(
            selectedTabIndex = selectedTab.value,
            modifier = Modifier.height(44.dp),
            containerColor = Color.White,
            indicator = { tabPositions ->
                if (selectedTab.value < tabPositions.size) {
                    TabRowDefaults.PrimaryIndicator(
                        modifier = with(TabRowDefaults) {
                            Modifier.tabIndicatorOffset(tabPositions[selectedTab.value])
                        },
                        width = 16.dp,
                        height = 3.dp,
                        color = Color(0xFF61EA6D),
                        shape = RoundedCornerShape(1.5.dp)
                    )
                }
            },
            divider = {}
        ) {
            tabTitles.forEachIndexed { index, title ->
                Box(
                    modifier = Modifier
                        .padding(horizontal = 14.dp)
                        .fillMaxHeight()
                        .noDoubleClickable {
                            // This only sets state. The pager follows through the AndroidView
                            // update block, not through a direct call here.
                            selectedTab.value = index
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The selected tab is drawn bold in the theme highlight colour; the other tabs
                    // are normal weight in grey.
                    val selected = selectedTab.value == index
                    val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                    val color = if (selected) PlanetTheme.colors.highlightTextColor() else Color(0xFF606875)
                    Text(
                        text = title,
                        modifier = Modifier.padding(bottom = 2.dp),
                        color = color,
                        fontSize = 14.sp,
                        fontWeight = fontWeight,
                    )
                }
            }
        }
    }

    private fun createViewPager(pageActivity: MyPurchaseActivity, context: Context): ViewPager2 {
        val viewPager = ViewPager2(context)
        // The gap between pages is read in pixels from R.dimen.h and applied by
        // MarginPageTransformer while pages scroll.
        val pageMarginPx = viewPager.resources.getDimensionPixelOffset(R.dimen.h)
        val marginTransformer = MarginPageTransformer(pageMarginPx)
        viewPager.setPageTransformer(marginTransformer)
        // The adapter is bound to the activity, so the page fragments belong to the activity's
        // fragment manager and lifecycle.
        viewPager.adapter = object : FragmentStateAdapter(pageActivity) {
            override fun createFragment(position: Int): Fragment {
                // Positions map to the tab titles. Positions 2 and 3 reuse the same list fragment
                // with arguments 1 and 4. The else branch is reached only if getItemCount returns
                // more than four.
                return when (position) {
                    0 -> {
                        ReportFragment()
                    }

                    1 -> {
                        MyArticleChildFragment.newInstance(1)
                    }

                    2 -> {
                        QuestReportOrderListFragment.newInstance(1)
                    }

                    3 -> {
                        QuestReportOrderListFragment.newInstance(4)
                    }

                    else -> ReportFragment()
                }
            }

            override fun getItemCount(): Int {
                return pageActivity.tabTitles.size
            }
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This reports swipes back to the tab row. It also fires when bindCurrentItem
                // changes the page, and then it writes the value that is already set.
                pageActivity.selectedTab.value = position
            }
        })
        return viewPager
    }

    private fun bindCurrentItem(pageActivity: MyPurchaseActivity, viewPager2: ViewPager2) {
        // setCurrentItem(int) scrolls smoothly to the page for the selected tab.
        viewPager2.setCurrentItem(pageActivity.selectedTab.value)
    }
}
