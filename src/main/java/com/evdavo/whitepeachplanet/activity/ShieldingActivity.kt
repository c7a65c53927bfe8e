/*
 * Shows the user's block list in four swipeable tabs: content, users, groups and labels. Each tab
 * is a paged, pull-to-refresh list that reads its own LiveData in ShieldingViewModel and asks that
 * view model to refresh or load more for one ShieldingTypeEnums type. The pager's current page is
 * copied into currentTab during composition; the resume observer and the unshield result handler
 * read it later, outside composition, to refresh only the visible tab. An unshield starts from a
 * row's pill button, goes through a confirm dialog, and ends when unshieldResult emits in
 * initData, which shows a toast and refreshes the current tab.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ShieldingEntity
import com.evdavo.whitepeachplanet.model.enums.ShieldingTypeEnums
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.ShieldingViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults
import evdavo.taobaibai.base.widget.RefreshLoadingState
import evdavo.taobaibai.base.widget.SwipeListRefresh
import evdavo.taobaibai.baselibrary.widget.EmptyContentLayout
import evdavo.taobaibai.net.utils.Utils
import kotlinx.coroutines.launch
import java.util.Date

/**
 * 屏蔽设置页面
 */
    class ShieldingActivity : BaseComposeViewModelActivity<ShieldingViewModel>() {

        // 当前选中的 Tab 下标
        private var currentTab = 0

        /**
         * Static entry point, so callers can open the screen without building the Intent
         * themselves.
         */
        companion object {
            const val TAG = "ShieldingActivity"

            @JvmStatic
            fun start(context: Context) {
                // The Intent carries no extras; the screen loads everything it shows from
                // ShieldingViewModel.
                val intent = Intent(context, ShieldingActivity::class.java)
                context.startActivity(intent)
            }
        }

        /**
         * The title text is handed to the base activity, which draws the title bar above
         * renderPage.
         */
        override fun getThemeTitleText(): String = "屏蔽设置"

        /**
         * Returns a color resource id, not a color value, for the base activity to apply behind
         * the content.
         */
        override fun getContentTheme(): Int {
            return com.evdavo.biz.R.color.page_background
        }

        /**
         * Builds the tab row and the pager from one shared PagerState, so a swipe moves the tab
         * indicator and a tab tap moves the pager. Every composition writes the visible page into
         * currentTab before anything else reads it.
         */
        @Composable
        @Preview
        override fun renderPage() {
            // The order of these titles must match the page numbers used in the when blocks below
            // and in refreshByTab: 0 content, 1 users, 2 groups, 3 labels.
            val tabs = listOf("内容", "用户", "小组", "标签")
            // pageCount is a lambda over tabs.size, so adding a title here also adds a page. A new
            // page would also need a branch in each page-to-type mapping and a new slot in
            // isFirstLoads.
            val pagerState = rememberPagerState(
                initialPage = 0,
                pageCount = { tabs.size }
            )
            // This scope belongs to the composition, so a tab-switch animation started from a
            // click is cancelled if the page leaves composition.
            val coroutineScope = rememberCoroutineScope()
            // A plain field, not Compose state, is written here. The lifecycle observer is created
            // once and reads this field when each event arrives, so it always sees the latest
            // page. A local value captured by the observer would stay at its first value.
            currentTab = pagerState.currentPage

            // 生命周期监听
            HandleLifecycle()

            // The tab row has a fixed height of 44.dp, and the pager fills the rest of the column.
            Column(modifier = Modifier.fillMaxSize()) {
                // Tab栏
                TabRow(
                    selectedTabIndex = pagerState.currentPage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    containerColor = Color.White,
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(
                            Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        )
                    },
                    divider = {}
                ) {
                    // A tap on a tab only scrolls the pager. Data loading is left to the pager's
                    // first-load effect and to refreshByTab, so tapping a tab never fetches
                    // anything by itself.
                    tabs.forEachIndexed { index, title ->
                        val selected = pagerState.currentPage == index
                        Tab(
                            selected = selected,
                            onClick = {
                                // Tab点击事件
                                coroutineScope.launch {
                                    // animateScrollToPage is a suspend call, which is why it runs
                                    // in a coroutine. For example, tapping "小组" at index 2
                                    // animates the pager to page 2, and that also moves the
                                    // indicator.
                                    pagerState.animateScrollToPage(index)
                                }
                            },
                            text = {
                                Text(
                                    text = title,
                                    fontSize = 16.sp,
                                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                                    color = if (selected) Color(0xFF252733) else Color(0xFF99999C)
                                )
                            }
                        )
                    }
                }

                // 记录每个Tab是否首次加载标记
                val isFirstLoads = remember { mutableStateListOf(false, false, false, false) }

                // 页面
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.Top
                ) { page ->
                    // 每个 Tab 首次展示时加载对应数据
                    LaunchedEffect(page) {
                        // isFirstLoads is remembered outside the pager, so it survives a page
                        // leaving composition and coming back. LaunchedEffect(page) restarts each
                        // time a page is composed again, but this check lets only the first
                        // showing of each page fetch data.
                        if (!isFirstLoads[page]) {
                            // The flag is set before the request is made. If the effect restarts
                            // while the request is still running, it will not ask again.
                            isFirstLoads[page] = true
                            // Any page number other than 0, 1 or 2 maps to LABEL. With four pages
                            // this can only be page 3.
                            val type = when (page) {
                                0 -> ShieldingTypeEnums.CONTENT
                                1 -> ShieldingTypeEnums.USER
                                2 -> ShieldingTypeEnums.GROUP
                                else -> ShieldingTypeEnums.LABEL
                            }
                            // The first load always asks for a fresh first page. For example, the
                            // first swipe to page 1 calls refreshShieldingList(USER.type), and the
                            // flag blocks every later visit.
                            activeViewModel.refreshShieldingList(type.type)
                        }
                    }
                    // The four page bodies are separate composables. Each one observes only its
                    // own list, so an update to one type does not recompose the other pages.
                    when (page) {
                        0 -> ContentFragment()
                        1 -> UserFragment()
                        2 -> GroupFragment()
                        3 -> LabelFragment()
                    }
                }
            }
        }


        /**
         * 列表无数据时的占位内容
         */
        @Composable
        fun renderEmptyContent() {
            // Shared by all four lists. The pageBackground color matches the list background, so
            // an empty tab shows no card edges.
            EmptyContentLayout(
                icon = com.evdavo.whitepeachplanet.R.mipmap.ic_empty_data,
                text = "当前暂无数据",
                modifier = Modifier
                    .fillMaxSize()
                    .background(PlanetTheme.colors.pageBackground),
                weight = 0.5f
            )
        }

        /**
         * Takes the BoxScope of the row so it can use align, which exists only inside a box. The
         * user, group and label rows all place the same 70x24.dp pill at the center-end of the
         * row; content rows have no pill. A tap opens the unshield confirmation for that row's
         * entity.
         */
        @Composable
        fun CommonShieldingButton(boxScope: BoxScope, entity: ShieldingEntity) {
            // with(boxScope) puts the caller's box in scope as the receiver, which is the only way
            // align(Alignment.CenterEnd) resolves outside the Box lambda.
            val buttonModifier = with(boxScope) {
                Modifier
                    .width(70.dp)
                    .height(24.dp)
                    .border(0.6.dp, Color(0xFFFFA724), RoundedCornerShape(50.dp))
                    .align(Alignment.CenterEnd)
            }
            // wrapContentHeight centers the single line of text inside the fixed 24.dp height. The
            // 50.dp corner radius is more than half of 24.dp, so both ends of the pill are fully
            // round.
            Text(
                text = "解除屏蔽",
                modifier = buttonModifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .noDoubleClickableModifierWithDefaults { showUnshieldDialog(entity) },
                color = Color(0xFFFFA724),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }


        /**
         * Lists blocked content as plain title rows. Unlike the other tabs, its rows have no
         * unshield button, and tapping a row opens the article. The log call runs on every
         * recomposition of this page.
         */
        @Composable
        fun ContentFragment() {
            Log.d(TAG, "ContentFragment: ")
            // observeAsState gives null until the LiveData has a value. Every new emission
            // recomposes this page.
            val state by activeViewModel.contentList.observeAsState()
            // Each emission is a Triple of items, a flag for whether more pages can be loaded, and
            // a timestamp that is ignored here. With no value yet, the page shows an empty list,
            // allows loading more, and uses the current time as a throwaway third field.
            val (contentList, enableLoadMore, _) = state
                ?: Triple(emptyList(), true, Date().time)


            // The loading state object is remembered for this page only, so each tab tracks its
            // own refresh and load-more progress.
            val contentRefreshState = remember { mutableStateOf(RefreshLoadingState()) }
            // 同步refreshState
            if (activeViewModel.contentPageNo == 1) {
                // This runs on every recomposition. When the view model's page counter is 1, the
                // last request was a refresh, so the refresh indicator is ended. Any other page
                // number means a load-more, and that call also receives the flag from the latest
                // emission. For example, page 3 with the flag false calls finishLoadMore(false).
                contentRefreshState.value.finishRefresh()
            } else {
                contentRefreshState.value.finishLoadMore(enableLoadMore)
            }
            // Pull-to-refresh restarts the CONTENT list, and reaching the end asks for its next
            // page. Both go through the view model, and the results come back through contentList.
            SwipeListRefresh(
                list = contentList,
                loadingState = contentRefreshState.value,
                onRefresh = {
                    activeViewModel.refreshShieldingList(ShieldingTypeEnums.CONTENT.type)
                },
                onLoad = {
                    activeViewModel.loadMoreShieldingList(ShieldingTypeEnums.CONTENT.type)
                },
                modifier = Modifier
                    .fillMaxSize(),
                backgroundColor = PlanetTheme.colors.pageBackground,
                emptyContent = {
                    renderEmptyContent()
                },
                itemContent = { _, item ->
                    val articleIntentBundle = ArticleIntentBundle(
                        item.contentVo.contentId,
                        item.userId
                    )
                    ConstraintLayout(
                        modifier = Modifier
                            .padding(bottom = 6.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(PlanetTheme.colors.cardBackground)
                            .padding(16.dp)
                            .noDoubleClickableModifierWithDefaults {
                                // The bundle is built for each item from the content id and its
                                // author's user id. The detail screen is started from the activity
                                // context.
                                ArticleDetailActivity.launch(
                                    this@ShieldingActivity,
                                    articleIntentBundle
                                )
                            }) {
                        // Only the title is shown, with the default text style.
                        Text(text = item.contentVo.title)
                    }
                }
            )
        }

        /**
         * Lists blocked labels as pill-shaped chips. Tapping a row does nothing, and only the
         * unshield button on the right reacts.
         */
        @Composable
        fun LabelFragment() {
            Log.d(TAG, "LabelFragment: ")
            val state by activeViewModel.labelList.observeAsState()
            val (labelList, enableLoadMore, _) = state
                ?: Triple(emptyList(), true, Date().time)


            // This state belongs to the label page only. It is synced below against labelPageNo in
            // the same way as the content page.
            val labelRefreshState = remember { mutableStateOf(RefreshLoadingState()) }
            // 同步refreshState
            if (activeViewModel.labelPageNo == 1) {
                labelRefreshState.value.finishRefresh()
            } else {
                labelRefreshState.value.finishLoadMore(enableLoadMore)
            }
            // Label refresh and load-more requests both use the LABEL type, and their results come
            // back through labelList.
            SwipeListRefresh(
                list = labelList,
                loadingState = labelRefreshState.value,
                onRefresh = {
                    activeViewModel.refreshShieldingList(ShieldingTypeEnums.LABEL.type)
                },
                onLoad = {
                    activeViewModel.loadMoreShieldingList(ShieldingTypeEnums.LABEL.type)
                },
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                backgroundColor = PlanetTheme.colors.pageBackground,
                emptyContent = {
                    renderEmptyContent()
                },
                itemContent = { _, item ->
                    Box(
                        modifier = Modifier
                            .padding(bottom = 6.dp)
                            .fillMaxWidth()
                            .height(73.dp)
                            .background(PlanetTheme.colors.cardBackground)
                            .padding(horizontal = 16.dp)
                            .noDoubleClickableModifierWithDefaults {
                                // 标签点击无操作
                            }) {
                        // RoundedCornerShape(50) is a percentage, so the 26.dp-high chip gets
                        // fully round ends at any text width. The text color is the card color,
                        // set on top of the tag background.
                        Text(
                            text = item.tags,
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .height(26.dp)
                                .background(PlanetTheme.colors.tagBackground, RoundedCornerShape(50))
                                .padding(horizontal = 16.dp)
                                .wrapContentHeight(Alignment.CenterVertically),
                            color = PlanetTheme.colors.cardBackground,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                        // This is the row's BoxScope, which the shared button needs for its
                        // center-end alignment.
                        CommonShieldingButton(this, item)
                    }
                }
            )
        }

        /**
         * Lists blocked groups with an avatar, a name and an unshield button. Tapping a row opens
         * the group page by its id, converted to text.
         */
        @Composable
        fun GroupFragment() {
            Log.d(TAG, "GroupFragment: ")
            val state by activeViewModel.groupList.observeAsState()
            val (groupList, enableLoadMore, _) = state
                ?: Triple(emptyList(), true, Date().time)


            val groupRefreshState = remember { mutableStateOf(RefreshLoadingState()) }
            // 同步refreshState
            if (activeViewModel.groupPageNo == 1) {
                groupRefreshState.value.finishRefresh()
            } else {
                groupRefreshState.value.finishLoadMore(enableLoadMore)
            }
            SwipeListRefresh(
                list = groupList,
                loadingState = groupRefreshState.value,
                onRefresh = {
                    activeViewModel.refreshShieldingList(ShieldingTypeEnums.GROUP.type)
                },
                onLoad = {
                    activeViewModel.loadMoreShieldingList(ShieldingTypeEnums.GROUP.type)
                },
                modifier = Modifier
                    .fillMaxSize(),
                backgroundColor = PlanetTheme.colors.pageBackground,
                emptyContent = {
                    renderEmptyContent()
                },
                itemContent = { _, item ->
                    Box(
                        modifier = Modifier
                            .padding(bottom = 6.dp)
                            .fillMaxWidth()
                            .height(73.dp)
                            .background(PlanetTheme.colors.cardBackground)
                            .padding(horizontal = 16.dp)
                            .noDoubleClickableModifierWithDefaults {
                                // 群组被点击
                                GroupActivity.start(
                                    this@ShieldingActivity,
                                    item.teamVo.teamId.toString()
                                )
                            }) {
                        // The default avatar is used both while the image loads and when it fails,
                        // so the 49.dp slot never appears empty.
                        AsyncImage(
                            model = item.teamVo.headImage,
                            contentDescription = null,
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .size(49.dp)
                                .align(Alignment.CenterStart),
                            placeholder = painterResource(com.evdavo.whitepeachplanet.R.mipmap.ic_default_avatar),
                            error = painterResource(com.evdavo.whitepeachplanet.R.mipmap.ic_default_avatar),
                            contentScale = ContentScale.FillBounds
                        )
                        // The 61.dp start padding is the 49.dp avatar plus a 12.dp gap. Changing
                        // the avatar size means changing this padding too.
                        Text(
                            text = item.teamVo.name,
                            modifier = Modifier
                                .padding(start = 61.dp)
                                .align(Alignment.CenterStart),
                            color = PlanetTheme.colors.textPrimary,
                            fontSize = 15.sp
                        )
                        // This reuses the same pill button as the other rows, passing this row's
                        // entity as the item to unshield.
                        CommonShieldingButton(this, item)
                    }
                }
            )
        }

        /**
         * Lists blocked users with the same layout as groups. Tapping a row opens the user's
         * profile only when LoginUtils.isTeen() is false; otherwise the tap does nothing.
         */
        @Composable
        fun UserFragment() {
            Log.d(TAG, "UserFragment: ")
            val state by activeViewModel.userList.observeAsState()
            val (userList, enableLoadMore, _) = state
                ?: Triple(emptyList(), true, Date().time)


            val userRefreshState = remember { mutableStateOf(RefreshLoadingState()) }
            // 同步refreshState
            if (activeViewModel.userPageNo == 1) {
                userRefreshState.value.finishRefresh()
            } else {
                userRefreshState.value.finishLoadMore(enableLoadMore)
            }
            SwipeListRefresh(
                list = userList,
                loadingState = userRefreshState.value,
                modifier = Modifier
                    .fillMaxSize(),
                onRefresh = {
                    activeViewModel.refreshShieldingList(ShieldingTypeEnums.USER.type)
                },
                onLoad = {
                    activeViewModel.loadMoreShieldingList(ShieldingTypeEnums.USER.type)
                },
                backgroundColor = PlanetTheme.colors.pageBackground,
                emptyContent = {
                    renderEmptyContent()
                },
                itemContent = { _, item ->
                    Box(
                        modifier = Modifier
                            .padding(bottom = 6.dp)
                            .fillMaxWidth()
                            .height(73.dp)
                            .background(PlanetTheme.colors.cardBackground)
                            .padding(horizontal = 16.dp)
                            .noDoubleClickableModifierWithDefaults {
                                // 用户被点击
                                if (!LoginUtils.isTeen()) {
                                    // This is started from the application context rather than the
                                    // activity. The last argument tells the profile screen whether
                                    // this user is the signed-in user.
                                    AstrologerActivity.start(
                                        Utils.getAppContext(), item.userVo.userId.toString(),
                                        LoginUtils.isCurrentUser(item.userVo.userId)
                                    )
                                }
                            }) {
                        // Same avatar sizing and fallback as the group rows. The 61.dp name
                        // padding below depends on the 49.dp size.
                        AsyncImage(
                            model = item.userVo.userAvatar,
                            contentDescription = null,
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .size(49.dp)
                                .align(Alignment.CenterStart),
                            placeholder = painterResource(com.evdavo.whitepeachplanet.R.mipmap.ic_default_avatar),
                            error = painterResource(com.evdavo.whitepeachplanet.R.mipmap.ic_default_avatar),
                            contentScale = ContentScale.FillBounds
                        )
                        Text(
                            text = item.userVo.userNickName,
                            modifier = Modifier
                                .padding(start = 61.dp)
                                .align(Alignment.CenterStart),
                            color = PlanetTheme.colors.textPrimary,
                            fontSize = 15.sp
                        )
                        CommonShieldingButton(this, item)
                    }
                }
            )
        }



    /**
     * Connects the activity lifecycle to tab refreshing for as long as renderPage stays in
     * composition.
     */
    @Composable
    fun HandleLifecycle() {
        // With the Unit key, the observer is added once and not added again on recomposition. That
        // is why it reads currentTab when each event arrives instead of capturing a value.
        DisposableEffect(Unit) {
            // Only ON_RESUME is handled. This includes the first resume after the activity starts
            // and every return from a screen opened by a row, such as an article or profile.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    Log.d(TAG, "$currentTab: onResume - 刷新数据")
                    refreshByTab(currentTab)
                }
            }
            // lifecycle here is the activity's lifecycle, not the composition's. The observer must
            // therefore be removed by hand.
            lifecycle.addObserver(observer)
            // Removing the observer when the composition ends keeps a stale observer from
            // refreshing a screen that is no longer shown.
            onDispose { lifecycle.removeObserver(observer) }
        }
    }








         /**
     * 核心刷新逻辑（根据当前 Tab 刷新对应数据）
     */
    fun refreshByTab(tab: Int) {
        // Unknown tab numbers fall through with no request. currentTab only ever holds 0 to 3,
        // because it comes from a four-page pager.
        when (tab) {
            // The content tab refreshes only once its LiveData holds a value. If contentList is
            // still empty, for example on the first resume, the pager's first-load effect makes
            // the first request instead. The other three tabs refresh on every call.
            0 -> {
                // 内容 Tab：已有内容数据时才刷新
                if (activeViewModel.contentList.value != null) {
                    activeViewModel.refreshShieldingList(ShieldingTypeEnums.CONTENT.type)
                }
            }

            1 -> {
                // 用户 Tab：刷新用户屏蔽列表
                activeViewModel.refreshShieldingList(ShieldingTypeEnums.USER.type)
            }

            2 -> {
                // 小组 Tab：刷新小组屏蔽列表
                activeViewModel.refreshShieldingList(ShieldingTypeEnums.GROUP.type)
            }

            3 -> {
                // 标签 Tab：刷新标签屏蔽列表
                activeViewModel.refreshShieldingList(ShieldingTypeEnums.LABEL.type)
            }
        }
    }

    /**
     * 显示「解除屏蔽」确认弹窗
     * @param item 要解除屏蔽的项
     */
    private fun showUnshieldDialog(item: ShieldingEntity) {
        // Nothing is sent unless the user confirms; the unshield request carries the same entity that was
        // shown in the row.
        DialogUtils.instance.showConfirmDialog(this, "确认解除屏蔽?",
            ShieldingCommonButtonSuccessCallback(this, item)::onSuccess
        )
    }

    /**
     * The emitted value is not read. Each emission shows the toast and refreshes whichever tab is
     * visible at that moment, even if the unshielded row belonged to another tab.
     */
    private fun onUnshieldResult(value: Int?) {
        showToastWithDefaults("解除屏蔽成功")
        // 刷新当前页（解除后更新列表）
        refreshByTab(currentTab)
    }

    /**
     * observe(this) ties delivery to the activity lifecycle. Results arrive only while the
     * activity is at least started, and the observer is removed when the activity is destroyed.
     */
    override fun initData() {
        // 监听解除屏蔽结果
        activeViewModel.unshieldResult.observe(this) {
            //刷新列表
            onUnshieldResult(it)
        }
    }
}
