/*
 * Shows an approval screen for one team: a top bar with a back button and title, a search field,
 * two tabs, and a ViewPager2 of MyApproveFragment pages. The team id arrives as an Intent extra
 * and is handed to every page the adapter creates. A tab click and a pager swipe both write the
 * one selectedTab state. Recomposition then pushes that state back into the pager's current item.
 * The search text is trimmed and clipped before it is stored and posted to the view model.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.fragment.MyApproveFragment
import com.evdavo.whitepeachplanet.ui.dialog.smartInputText
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.net.utils.Utils

/**
 * Screen built on the base compose activity, which supplies mViewModel as a GroupViewModel and
 * calls the overridden composables and hooks below.
 */
class MyApproveActivity : BaseComposeViewModelActivity<GroupViewModel>() {

    companion object {
        /**
         * The same key is written by launch and read back by the teamId property, so both must
         * keep using this constant.
         */
        const val EXTRA_TEAM_ID = "teamId"

        /**
         * Static so Java callers can start the screen with a team id; the id is stored as an
         * Intent extra and read lazily later.
         */
        @JvmStatic
        fun launch(context: Context, teamId: String) {
            val intent = Intent(context, MyApproveActivity::class.java)
            intent.putExtra(EXTRA_TEAM_ID, teamId)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the clipped search text; it is passed to smartInputText and replaced on each change.
     */
    val searchText = mutableStateOf("")
    val tabTitles = listOf("待审核申请", "历史审核")
    /**
     * Index of the active tab, shared by the TabRow, its indicator and the pager; it always lies
     * in 0..1 because the adapter has two pages.
     */
    val selectedTab = mutableStateOf(0)

    val viewId: Int by lazy {
        View.generateViewId()
    }

    /**
     * Falls back to an empty string when the Intent lacks the extra, so fragments always receive a
     * non-null id.
     */
    val teamId: String by lazy {
        intent.getStringExtra(EXTRA_TEAM_ID) ?: ""
    }

    /**
     * The back icon is pinned to the start, while the title is linked to both the start and end of
     * the parent, so it centers across the full bar width.
     */
    @Composable
    override fun ThemedTopBar() {
        var modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp,end = 16.dp)
            .wrapContentHeight()
            .background(color = Color.White)

        ConstraintLayout(modifier) {
            val (backIcon,titleText,spareRef) = createRefs()

            //回退
            Image(painter = painterResource( PlanetTheme.colors.backIcon()),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(backIcon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)

                    }
                    .noDoubleClickableModifier(onClick = {
                        if (Utils.canClick()) {
                            finish()
                        }
                    })
            )

            //标题
            Text(text = "待审核申请列表",
                style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium),
                modifier = Modifier
                    .constrainAs(titleText){
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
            )
        }
    }

    /**
     * Stacks the search row above TabContent, whose tab row and pager follow in the same Column.
     */
    @Composable
    override fun renderPage()
    {
        Column {
            //搜索框
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 7.dp)
                    .height(36.dp)
                    .background(
                        PlanetTheme.colors.searchBackground(),
                        RoundedCornerShape(8.dp)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Image(
                    painter = painterResource(id = R.mipmap.ta),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 8.dp)
                )

                smartInputText(
                    searchText,
                    53.dp,
                    Modifier,
                    Modifier.fillMaxWidth(),
                    15,
                    textStyle = TextStyle.Default.copy(fontWeight = FontWeight.Bold),
                    hint = "搜索",
                    hintColor = PlanetTheme.colors.hintTextColor(),
                    onValueChange = {
                        onSearchTextChanged(it)
                    }
                )

            }

            TabContent()
        }
    }

    /**
     * 搜索文本变化处理
     */
    private fun onSearchTextChanged(text: String) {
        // Trimming happens before clipping, so surrounding spaces never count toward the
        // 15-character cap. For example, " 0123456789ABCDEFG " trims to 17 characters and is cut
        // to "0123456789ABCDE".
        var content = text.trim()
        if (content.length >= 15) {
            content = content.substring(0, 15)
        }
        searchText.value = content
        // The clipped text is published to the view model's errorTip LiveData; postValue lets it
        // be delivered on the main thread.
        mViewModel.errorTip.postValue(searchText.value)
    }

    /**
     * Emits the tab row and the pager as two siblings, so it relies on the caller's Column to
     * stack them.
     */
    @Composable
    fun TabContent() {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // TabRow
            TabRow(
                selectedTabIndex = selectedTab.value,
                modifier = Modifier
                    .width(220.dp)
                    .height(44.dp),
                containerColor = Color.White,
                indicator = { tabPositions ->
                    if (selectedTab.value < tabPositions.size) {
                        TabRowDefaults.PrimaryIndicator(
                            modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTab.value]),
                            width = 16.dp,
                            height = 3.dp,
                            color = Color(0xFF61EA6D),
                            shape = RoundedCornerShape(1.5.dp)
                        )
                    }
                },
                divider = {
                    // 去掉分割线
                },
                tabs = {
                    tabTitles.forEachIndexed { index, title ->
                        val isSelected = selectedTab.value == index

                        // A click only changes selectedTab. The resulting recomposition runs the
                        // AndroidView update block, which moves the pager to that index.
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .noDoubleClickableModifier(
                                    onClick = {
                                        selectedTab.value = index
                                    }
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = title,
                                modifier = Modifier.padding(bottom = 2.dp),
                                color = if (isSelected) PlanetTheme.colors.highlightTextColor() else Color(0xFF606875),
                                fontSize = 16.sp,
                                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                            )
                        }
                    }
                }
            )
        }

        // ViewPager2（用AndroidView包装）
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                ViewPager2(context).apply {

                    // 设置预加载缓存页
                    offscreenPageLimit = 1
                    // The qualified this is required because inside apply the receiver is the
                    // ViewPager2. Passing the activity ties the fragments to its FragmentManager
                    // and lifecycle.
                    adapter = object : FragmentStateAdapter(this@MyApproveActivity) {
                        // Page count follows tabTitles, currently 2, so tab indexes and page
                        // positions match one to one.
                        override fun getItemCount() = tabTitles.size

                        override fun createFragment(position: Int): Fragment {
                            // Position 0 gets "0" and every other position gets "1", with the same
                            // teamId for both.
                            return if (position == 0) {
                                // 待审核申请Fragment，传0
                                MyApproveFragment.newInstance("0", teamId)
                            } else {
                                // 历史审核Fragment，传1
                                MyApproveFragment.newInstance("1", teamId)
                            }
                        }
                    }

                    // 监听页面切换，同步TabRow选中状态
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        // A swipe writes the new position into selectedTab so the tab highlight
                        // follows. When the update block then sets currentItem to that same value,
                        // the pager is already there. Writing an equal value to mutableStateOf
                        // does not trigger another recomposition, so the two never loop.
                        override fun onPageSelected(position: Int) {
                            // 更新 TabRow 的选中状态
                            selectedTab.value = position
                        }
                    })
                }
            },
            update = { viewPager ->
                viewPager.currentItem = selectedTab.value // 恢复上一次选中的位置
            }
        )
    }

    /**
     * Only delegates to the base class preview.
     */
    @Composable
    @Preview
    override fun PreviewContent() {
        super.PreviewContent()
    }

    /**
     * Supplies the drawable resource id that the base activity requests through this hook.
     */
    override fun getContentTheme(): Int = R.drawable.Q1

    override fun initData() {

    }

}
