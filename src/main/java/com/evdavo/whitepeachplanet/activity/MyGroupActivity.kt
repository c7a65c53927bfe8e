/*
 * Builds a "my groups" screen: a search field, a two-tab header over a ViewPager2 of fragments,
 * and a top bar with back and create actions. The selectedTab state links header and pager both
 * ways: a tab click writes it and the AndroidView update block moves the pager to it, while the
 * pager's page callback writes a swiped position back so the header follows. Typed search text is
 * trimmed, cut to 15 characters and posted to viewModel.errorTip. initData observes
 * viewModel.policyInfo and opens one of two activities depending on its boolean first value.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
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
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.fragment.MyGroupFragment
import com.evdavo.whitepeachplanet.ui.dialog.smartInputText
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableWithDefaults
import evdavo.taobaibai.net.utils.Utils
import kotlin.jvm.JvmStatic

class MyGroupActivity : BaseComposeViewModelActivity<GroupViewModel>() {

    /**
     * Generated on first read and then fixed for this activity instance, so every read returns the
     * same id; renderTabs passes it through rememberSaveable to become the ViewPager2's view id.
     */
    val viewId: Int by lazy { View.generateViewId() }
    /**
     * Index into tabTitles and also the pager page index, so 0 means the first title and page 0.
     * It is plain state on the activity, not remembered, so a recreated activity starts again at
     * 0.
     */
    val selectedTab: MutableState<Int> = mutableStateOf(0)
    /**
     * The order sets each tab's index and the list size is the adapter's item count, so adding a
     * title adds a page and needs a matching case in createFragment.
     */
    val tabTitles = listOf("我加入的", "我管理的")
    val searchText = mutableStateOf("")


    @Composable
    override fun renderPage() {

        Column(modifier = Modifier) {

            // ===== 搜索 =====
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 7.dp)
                    .height(36.dp)
                    .background(
                        color = PlanetTheme.colors.primary,
                        shape = RoundedCornerShape(8.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.mipmap.ta),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 8.dp)
                )
                // Example for the onValueChange below: typing "  abcdefghijklmnopq " is trimmed
                // first to 17 letters and then cut to "abcdefghijklmno"; spaces inside the text
                // are kept because trim only removes them from the ends.
                smartInputText(
                    value = searchText,
                    height = 53.dp,
                    Modifier,
                    Modifier.fillMaxWidth(),
                    15,
                    textStyle = TextStyle.Default.copy(fontWeight = FontWeight.Medium),
                    hint = "搜索",
                    hintColor = PlanetTheme.colors.hintText,
                    onValueChange = {
                        // Trimmed and limited to 15 characters
                        searchText.value = it.trim().let { text ->
                            if (text.length >= 15) text.substring(0, 15) else text
                        }
                        viewModel.errorTip.postValue(searchText.value)
                    }
                )
            }

            // ===== TAB =====
            renderTabs()
        }
    }

    @Preview
    @Composable
    override fun PreviewContent() {
        super.PreviewContent()
    }


    // ===== TabRow =====
    @Composable
    fun renderTabs() {
        // rememberSaveable stores the first id in saved state, so after recreation the pager keeps
        // that id rather than the value a new instance's lazy viewId would generate.
        val pagerId = rememberSaveable { viewId }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The indicator is drawn only while selectedTab is a valid index into tabPositions;
            // for any other value no indicator appears instead of reading past the list.
            TabRow(
                selectedTabIndex = selectedTab.value,
                modifier = Modifier.width(220.dp).height(44.dp),
                containerColor = Color.White,
                indicator = { tabPositions ->
                    if (selectedTab.value < tabPositions.size) {
                        TabRowDefaults.PrimaryIndicator(
                            Modifier.tabIndicatorOffset(tabPositions[selectedTab.value]),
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
                            .wrapContentWidth()
                            .noDoubleClickableWithDefaults {
                                // Writing the state recomposes renderTabs, and the AndroidView
                                // update block then sets pager.currentItem to this index, which is
                                // how a tab click turns the page.
                                selectedTab.value = index
                            },
                        contentAlignment = Alignment.CenterStart
                    ) {
                        val selected = selectedTab.value == index

                        Text(
                            text = title,
                            color = if (selected)
                                PlanetTheme.colors.selectedText
                            else
                                PlanetTheme.colors.normalText,
                            fontSize = 16.sp,
                            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
                            modifier = Modifier.padding(bottom = 2.dp)
                        )
                    }
                }
            }
        }

        // factory runs once to create the pager and its adapter; update runs on later
        // recompositions and reads selectedTab, so that read keeps the pager following the header.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { ctx ->
                ViewPager2(ctx).apply {
                    id = pagerId
                    // With only two pages, a limit of one keeps the page next to the shown one
                    // created as well.
                    offscreenPageLimit = 1

                    // The adapter is given the activity, so its fragments are managed through this
                    // activity's fragment manager and lifecycle.
                    adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(
                        this@MyGroupActivity
                    ) {
                        override fun getItemCount() = tabTitles.size
                        // Page 0 gets newInstance(2) and every other position gets newInstance(1);
                        // the tab order in tabTitles must stay in step with this mapping.
                        override fun createFragment(position: Int): Fragment =
                            if (position == 0) MyGroupFragment.newInstance(2) else MyGroupFragment.newInstance(1)
                    }

                    registerOnPageChangeCallback(
                        object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                // Swipes update the header through this callback; after a tab
                                // click the pager reports the page the click already chose, so the
                                // state is written with the same index.
                                selectedTab.value = position
                            }
                        })
                }
            },
            update = { pager ->
                pager.currentItem = selectedTab.value
            }
        )
    }


    @Composable
    override fun ThemedTopBar() {
        // The logo is pinned to the start and the icon to the end, while the title is linked to
        // both parent sides so it stays centred across the full width regardless of the side
        // images.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 16.dp)
                .wrapContentHeight()
                .background(color = Color.White),
        ) {
            val (logo, title, rightIcon) = createRefs()

            Image(
                painter = painterResource(PlanetTheme.colors.logo),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(logo) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .noDoubleClickableWithDefaults {
                        // The logo finishes the activity only when Utils.canClick() returns true;
                        // otherwise the click does nothing.
                        if (Utils.canClick()) {
                            // Closes the screen, but only when Utils.canClick() is true at the
                            // moment of the click.
                            finish()
                        }
                    }
            )

            Text(
                text = "我的小组",
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
            )

            Image(
                painter = painterResource(R.mipmap.G8),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(rightIcon) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .noDoubleClickableWithDefaults {
                        //首先检测该用户是否有创建小组的权限
                        viewModel.getVerifyInfo()
                    }
            )
        }
    }


    override fun getContentTheme(): Int = R.drawable.Q1


    override fun initData() {
        // When the pair's first value is true the create-group screen opens; when it is false the
        // transfer-verification screen opens with a fixed teamId string instead.
        observeLiveData(viewModel.policyInfo) {
            if (it.first) {
                startActivity(Intent(this, CreateGroupActivity::class.java))
            } else {
                GroupTransferVerifyActivity.launch(
                    context = this,
                    teamId = "GROUP_TEAM_ID",
                )
            }
        }
    }



    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MyGroupActivity::class.java)
            context.startActivity(intent)
        }
    }
}
