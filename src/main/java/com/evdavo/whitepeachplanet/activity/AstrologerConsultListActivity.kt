/*
 * Shows a searchable, three-tab list of astrologers and routes taps on a card to a profile screen
 * or to an order screen. initData asks the view model for filter conditions and the first page,
 * and TabLayoutWithViewPager reloads page 1 whenever the pager settles on a tab different from
 * pageIndex. The activity and its view model share paging state: pageIndex is the tab number sent
 * as the request type, and activeViewModel.page is the page counter, which reloadList resets to 1
 * and loadNextPage increments. All three pager pages render the same pageResultLiveData, so what
 * any page shows is whichever response for the current tab arrived last.
 */
package com.evdavo.whitepeachplanet.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.dialog.AstrologerListDialog
import com.evdavo.whitepeachplanet.model.entity.AstrologerListBean
import com.evdavo.whitepeachplanet.model.entity.RequestList
import com.evdavo.whitepeachplanet.model.enums.AstrologerTypeEnum
import com.evdavo.whitepeachplanet.ui.dialog.smartInputText
import com.evdavo.whitepeachplanet.utils.router.Router
import com.evdavo.whitepeachplanet.view.compose.AstrologerCard
import com.evdavo.whitepeachplanet.viewmodel.AstrologerViewMode
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults
import evdavo.taobaibai.base.widget.RefreshLoadingState
import evdavo.taobaibai.base.widget.SwipeListRefresh
import evdavo.taobaibai.net.utils.LogUtils
import kotlinx.coroutines.launch
import java.util.Date

/**
 * 预约咨询列表
 */
open class AstrologerConsultListActivity : BaseComposeViewModelActivity<AstrologerViewMode>() {
    /**
     * Log tag used by the PageContentView and refresh log lines.
     */
    val TAG = "AstrologerConsultListActivity"

    companion object {
        const val EXTRA_DATA = "DATA"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AstrologerConsultListActivity::class.java))
        }
    }

    override fun getThemeTitleText(): String = "预约咨询"

    /**
     * Content background colour resource handed to the base activity.
     */
    override fun getContentTheme(): Int {
        return R.color.S0
    }

    /**
     * The size of this list sets the pager's page count, and each title's index becomes the type
     * string sent by reloadList and loadNextPage, for example "我关注的" at index 1 sends "1".
     */
    val tabTitles = listOf("默认推荐", "我关注的", "历史服务")
    /**
     * Held on the activity rather than in a remembered state, so the typed text persists across
     * recompositions and is read directly by the search action.
     */
    val searchText = mutableStateOf("")
    val searchHistory: List<String> = emptyList()

    /**
     * One loading state shared by every pager page, since each page passes this same object to
     * SwipeListRefresh.
     */
    val refreshState by mutableStateOf(RefreshLoadingState())

    /**
     * initData2 runs first so the filter conditions are requested before the first list load;
     * reloadList then fetches page 1 for tab 0.
     */
    override fun initData() {
        initData2()
        reloadList()
        // Fires after activeViewModel.check on an appointment card; null fields become 0L or empty
        // strings so OrderActivity always gets non-null arguments.
        observeLiveData(activeViewModel.checkedRecordLiveData) { record ->
            OrderActivity.start(
                this, record.id ?: 0L,
                record.nickname ?: "",
                record.avatar ?: "",
                record.hxUsername ?: ""
            )
        }
    }

    @Preview
    @Composable
    override fun PreviewContent() {
        super.PreviewContent()
    }

    @Composable
    override fun renderPage() {
        Column(modifier = Modifier.fillMaxSize()) {
            // Remembered so the same requester survives recomposition and can refocus the search
            // field when the search result screen returns.
            val focusRequester = remember { FocusRequester() }
            //键盘
            val keyboardController = LocalSoftwareKeyboardController.current
            // 搜索栏
            renderSearchBar(focusRequester = focusRequester) { searchKey ->
                //跳转搜索结果
                val intent = AstrologerSearchResultActivity.createIntent(getActivity(), searchKey)
                // The result arrives through a callback instead of onActivityResult; only
                // RESULT_OK puts focus back in the search box and reopens the keyboard, and any
                // other result leaves the keyboard closed.
                Router.findOrCreateFragment(getActivity())
                    .startActivityForResult(intent) { resultCode, _ ->
                        if (resultCode == Activity.RESULT_OK) {
                            focusRequester.requestFocus()
                            keyboardController?.show()
                        }
                    }
            }
            renderTabContent()
        }
    }


    /**
     * Tab strip driven entirely by the pager state: the selected tab, the indicator and the text
     * colour all follow pagerState.currentPage.
     */
    @Composable
    fun MyScrollableTabRow(
        tabItems: List<String>,
        pagerState: PagerState
    ) {
        val coroutineScope = rememberCoroutineScope()
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.height(44.dp),
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                if (pagerState.currentPage < tabPositions.size) {
                    // The size check keeps tabPositions from being indexed before every tab has
                    // been measured.
                    TabRowDefaults.PrimaryIndicator(
                        modifier = with(TabRowDefaults) {
                            Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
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
            // A tap only animates the pager; the list reload then comes from the LaunchedEffect in
            // TabLayoutWithViewPager once currentPage changes.
            tabItems.forEachIndexed { index, title ->
                val selected = pagerState.currentPage == index
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .noDoubleClickableModifierWithDefaults {
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(index)
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = title,
                        color = if (selected) {
                            // The selected tab uses the accent colour and medium weight, and the
                            // others use the secondary colour and normal weight.
                            PlanetTheme.getColors()
                                .accent
                        } else {
                            PlanetTheme.getColors()
                                .textSecondary
                        },
                        fontSize = 16.sp,
                        fontWeight = if (selected)
                            FontWeight.Medium else FontWeight.Normal,
                        modifier = Modifier.padding(bottom = 5.dp)
                    )
                }
            }
        }
    }

    /**
     * Open so a subclass can replace the search bar; searchCall receives the raw text, which can
     * be empty.
     */
    @Composable
    open fun renderSearchBar(
        focusRequester: FocusRequester,
        searchCall: (String) -> Unit
    ) {
        // 搜索栏
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 7.dp)
                .fillMaxWidth()
                .height(36.dp)
                .background(
                    PlanetTheme.getColors().accent,
                    RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // 左侧搜索图标
            Image(
                painter = painterResource(id = R.mipmap.ta),
                contentDescription = ""
            )
            val focusManager = LocalFocusManager.current
            // Writes into the activity-level searchText, so the search action reads the latest
            // accepted value.
            smartInputText(
                value = searchText,
                height = 36.dp,
                modifier = Modifier
                    .padding(4.dp)
                    .focusRequester(focusRequester),
                outerModifier = Modifier
                    .weight(1f),
                textStyle = TextStyle.Default
                    .copy(
                        fontSize = 14.sp
                    ),
                hintColor = PlanetTheme.getColors().textHint,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions {
                    // Focus is cleared before the search callback so the keyboard closes before
                    // the result screen opens.
                    focusManager.clearFocus()
                    searchCall(searchText.value)
                },
                onValueChange = {
                    // 搜索词最多 15 个字符
                    if (it.length <= 15) {
                        // An edit that would pass 15 characters is dropped whole: pasting 20
                        // characters into an empty box leaves it unchanged rather than cutting it
                        // to 15.
                        searchText.value = it
                    }
                }
            )
        }
    }


    /**
     * Open so a subclass can supply different tab content or a different filter action.
     */
    @Composable
    open fun renderTabContent() {
        TabLayoutWithViewPager(
            tabItems = tabTitles,
            onAction = {
                activeViewModel.conditionLiveData.value?.run {
                    // The dialog gets the conditions and the current selection; its callback
                    // stores the new selection on the view model before reloading, so the reload
                    // request can use it.
                    val dialog = AstrologerListDialog(
                        this, activeViewModel.consultationCondition
                    ) { selectCondition ->
                        activeViewModel.consultationCondition = selectCondition
                        // Restarts from page 1 of the current tab, since earlier pages were
                        // fetched under the old conditions.
                        reloadList()
                    }
                    dialog.show2(supportFragmentManager)
                }
            }) { tabIndex ->
            // 根据 tabIndex 返回对应 Tab 的内容
            when (tabIndex) {
                0 -> PageContentView(tabIndex)
                1 -> PageContentView(tabIndex)
                2 -> PageContentView(tabIndex)
            }
        }
    }

    @Composable
    fun TabLayoutWithViewPager(
        tabItems: List<String>,
        modifier: Modifier = Modifier,
        onAction: () -> Unit = {},
        content: @Composable (Int) -> Unit
    ) {
        // pageCount is a lambda, so the count follows tabItems at the time it is read.
        val pagerState = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f,
            pageCount = { tabItems.size }
        )
        // pageIndex and the pager both start at 0, so the first composition does not reload and
        // the initial load comes only from initData. Moving to tab 2 sets pageIndex to 2 and
        // reloads with type "2" and page 1.
        LaunchedEffect(pagerState.currentPage) {
            if (pageIndex != pagerState.currentPage) {
                pageIndex = pagerState.currentPage
                reloadList()
            }
        }

        Column(modifier = modifier.fillMaxSize()) {
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // 顶部 Tab 栏
                MyScrollableTabRow(tabItems, pagerState)
                // Filter icon pinned to the right edge over the tab strip; taps go through the
                // double-click guard before onAction runs.
                Image(
                    painter = painterResource(id = R.mipmap.r0),
                    contentDescription = "",
                    modifier = Modifier
                        .align(alignment = Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .noDoubleClickableModifierWithDefaults {
                            // The HorizontalPager below takes the remaining height and passes each
                            // page number to content.
                            onAction.invoke()
                        }
                )
            }

            // 内容区域 - 可滑动
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
            ) { page ->
                content(page)
            }
        }
    }

    /**
     * Must be updated before reloadList is called, because reloadList reads it to build the type
     * value.
     */
    var pageIndex = 0

    @Composable
    fun PageContentView(
        pageIndex: Int
    ) {
        // reloadList and loadNextPage send the pageIndex field as typeIds. TabLayoutWithViewPager
        // sets it from the current pager page and reloads. It starts at 0, so the first reload
        // from initData sends "0".
        val pageResultData = activeViewModel.pageResultLiveData.observeAsState()
        // 监听列表数据
        val (itemList, hasMore, timestamp) = pageResultData.value ?: run {
            // Before the first response, the page shows an empty list, assumes more items can
            // load, and uses the current time as the timestamp.
            Triple(emptyList<AstrologerListBean.Record>(), true, Date().time)
        }
        LogUtils.i(
            TAG,
            "AstrologerConsultListActivity.PageContentView: ${pageIndex} ${activeViewModel.page} ${itemList.size} $hasMore"
        )
        if (activeViewModel.page == 1) {
            refreshState.finishLoadMore(hasMore)
        } else {
            refreshState.startRefresh(hasMore)
        }
        //渲染列表
        SwipeListRefresh(
            list = itemList,
            loadingState = refreshState,
            onRefresh = {
                LogUtils.i(TAG, "AstrologerConsultListActivity.PageContentView:onRefresh() ")
                reloadList()
            },
            onLoad = {
                loadNextPage()
            },
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            emptyContent = {},
            itemContent = { _, record ->
                //渲染每一项
                AstrologerCard(record = record) { itemEnumType, bean ->
                    when (itemEnumType) {
                        // A tap on the person area opens the astrologer's detail screen with the
                        // id converted to a string.
                        AstrologerTypeEnum.PERSON -> {
                            AstrologerActivity.start(
                                getActivity(),
                                bean.id.toString()
                            )
                        }

                        AstrologerTypeEnum.APPOINTMENT -> {
                            // Starts the appointment step; the result comes back through
                            // checkedRecordLiveData, which initData observes to open
                            // OrderActivity.
                            activeViewModel.check(bean)
                        }
                    }
                }
            }
        )
    }

    /**
     * Open so a subclass can load different setup data before the first list request.
     */
    open fun initData2() {
        activeViewModel.getCondition()
    }

    /**
     * Resets the shared counter to 1 before building the request, so a later loadNextPage
     * continues from page 2 of the same tab.
     */
    fun reloadList() {
        activeViewModel.page = 1
        val requestData = RequestList(
            current = activeViewModel.page,
            type = pageIndex.toString()
        )
        activeViewModel.getPage(requestData)
    }

    /**
     * Repeated loads while on tab 1 after a reload send page 2, then page 3, and so on, all with
     * type "1".
     */
    fun loadNextPage() {
        // The counter is incremented before the request, so after a reload at page 1 the next
        // request asks for page 2. getPage steps it back if that load fails.
        activeViewModel.page++
        //加载下一页
        val requestData = RequestList(
            current = activeViewModel.page,
            type = pageIndex.toString()
        )
        activeViewModel.getPage(requestData)
    }
}
