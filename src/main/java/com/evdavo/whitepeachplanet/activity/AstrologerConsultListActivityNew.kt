/*
 * Shows a search bar above a scrollable tab row and a ViewPager2 that hosts one consult-list
 * fragment per tab. The activity field selectedTabIndex keeps the tabs and the pager in step: tab
 * clicks and page swipes both write it, and the indicator and the pager's update block both read
 * it. Submitting a search opens a result screen through Router, and a RESULT_OK return refocuses
 * the field and hides the keyboard. The filter icon opens a dialog built from the condition the
 * view model loads in initData. The choice is then stored on the view model, switches the icon,
 * and is posted on EventBus.
 */
package com.evdavo.whitepeachplanet.activity

import com.evdavo.whitepeachplanet.ui.dialog.smartInputText
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.dialog.AstrologerListDialog
import com.evdavo.whitepeachplanet.fragment.AstrologerConsultListFragment
import com.evdavo.whitepeachplanet.model.entity.ConsultationCondition
import com.evdavo.whitepeachplanet.ui.dialog.SmartInputText
import com.evdavo.whitepeachplanet.utils.router.Router
import com.evdavo.whitepeachplanet.viewmodel.AstrologerViewMode
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults
import evdavo.taobaibai.net.utils.LogUtils
import org.greenrobot.eventbus.EventBus

open class AstrologerConsultListActivityNew : BaseComposeViewModelActivity<AstrologerViewMode>() {
    val TAG = "AstrologerConsultListActivityNew"

    companion object {
        /**
         * Not read anywhere in this class; launch adds no extras to its intent.
         */
        const val EXTRA_DATA = "DATA"

        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, AstrologerConsultListActivityNew::class.java))
        }
    }

    override fun getContentTheme()= com.evdavo.whitepeachplanet.R.color.S0
    /**
     * The order sets each page's position, which goes to
     * AstrologerConsultListFragment.newInstance. The size sets the page count of both the pager
     * adapter and the tab row.
     */
    val tabItems = listOf("默认推荐","我关注的", "历史服务")
    /**
     * Kept as an activity field, so it outlives recompositions of the search bar; SearchBar caps
     * it at 15 characters.
     */
    val searchText = mutableStateOf("")
    /**
     * Shared selection index: the tab row reads it for the indicator and text styling, and the
     * ViewPager2 update block copies it into currentItem.
     */
    val selectedTabIndex = mutableStateOf(0)
    /**
     * Chooses between the q0 and r0 filter icons; onDLFilterPrint sets it from
     * activeViewModel.hasFilter().
     */
    val hasCondition = mutableStateOf(false)


    @Composable
    override fun renderPage() {
        Column(modifier = Modifier
            .fillMaxSize()){
            // Remembered so the same requester stays attached to the input field across
            // recompositions.
            val focusRequester = remember { FocusRequester() }
            val softwareController = LocalSoftwareKeyboardController.current
            SearchBar(focusRequester) { searchKey: String ->
                val startSearch = AstrologerSearchResultActivity.createIntent(this@AstrologerConsultListActivityNew, searchKey)
                // The callback only acts on RESULT_OK; any other result leaves focus and the
                // keyboard as they are.
                Router.of(this@AstrologerConsultListActivityNew).startActivityForResult(startSearch) { resultCode, _ ->
                    if (resultCode == Activity.RESULT_OK) {
                        //面板隐藏,并移动焦点
                        focusRequester.requestFocus()
                        softwareController?.hide()
                    }
                }
            }
            FilterScreen()
        }
    }


    @Preview
    @Composable
    override fun PreviewContent() {
        super.PreviewContent()
    }



    @Composable
    fun MyScrollableTabRow(tabItems: List<String>, pagerState: PagerState) {
        val scope = rememberCoroutineScope()
        // Logs on every recomposition of the tab row, with the index it is about to draw.
        LogUtils.i(TAG,"AstrologerConsultListActivity.MyScrollableTabRow: ${selectedTabIndex.value}")
        // The indicator lambda draws the PrimaryIndicator only while the index is below
        // tabPositions.size. With three tabs, an index of 3 would draw no indicator instead of
        // reading past the end of the list.
        ScrollableTabRow(
            // Our selected tab is our current page
            selectedTabIndex = selectedTabIndex.value,
            modifier = Modifier.height(44.dp),
            containerColor = PlanetTheme.getColors().tabBackground(),
            // 去掉原有的Padding
            edgePadding = 0.dp,
            // 设置指示器滑动到当前指定Tab位置
            indicator = { tabPositions ->
                if (selectedTabIndex.value < tabPositions.size)
                    with(TabRowDefaults) {
                        PrimaryIndicator(
                            Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex.value]),
                            width = 16.dp,
//指示器的高度
                            height  = 3.dp,
                            color = Color(0xFF61EA6D),
                            shape = RoundedCornerShape(1.5.dp)
                        )
                    }
            },
            // tab底部的分隔线条隐藏
            divider = {}
        ) {
            // Add tabs for all of our pages
            tabItems.forEachIndexed { index, title ->
                val selected = selectedTabIndex.value == index
                //设置文字标题颜色,如果选中用主色题,否则用默认颜色
                val titleColorOn = PlanetTheme.getColors().tabSelectedText()
                val titleColor = PlanetTheme.getColors().tabNormalText()
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .noDoubleClickableModifierWithDefaults {
                            // After this write, recomposition runs the pager's update block, which
                            // sets currentItem to the same index. The page callback then writes
                            // the same value back, so no loop follows.
                            selectedTabIndex.value = index
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = title,
                        color = if (selected) titleColorOn else titleColor,
                        modifier = Modifier.padding(bottom = 5.dp),
                        fontSize = 16.sp,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
    }

    /**
     * Open so subclasses can replace the bar. searchCall receives the current text after focus is
     * cleared on any IME action.
     */
    @Composable
    open fun SearchBar(focusRequester: FocusRequester, searchCall: (String) -> Unit) {
        // 内容区域
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 7.dp)
                .fillMaxWidth()
                .height(36.dp)
                .background(PlanetTheme.getColors().searchBackground(), RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(com.evdavo.whitepeachplanet.R.mipmap.ta),
                contentDescription = ""
            )
            // Read during composition so the keyboard action can clear focus before searchCall
            // runs.
            val focusManager = LocalFocusManager.current
            // Input longer than this is rejected whole, not cut down. Pasting 20 characters into
            // an empty field leaves it empty, and the previous value stays.
            val maxLen = 15
            //自带搜索栏
            smartInputText(
                value = searchText,
                onValueChange = { if (it.length <= maxLen) searchText.value = it },
                modifier = Modifier
                    .padding(4.dp)
                    .focusRequester(focusRequester),
                outerModifier = Modifier.weight(1f),
                textStyle = TextStyle.Default.copy(fontSize = 14.sp, color = PlanetTheme.getColors().inputText()),
                height = 36.dp,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onAny = {
                        focusManager.clearFocus()
                        searchCall(searchText.value)
                    }
                ),
            )
        }
    }

    @Composable
    open fun FilterScreen() {
        // The filter click goes through to onFilterClick; the trailing content lambda is empty.
        TabLayoutWithViewPager(tabItems, onFilterClick = { onFilterClick() }) { }
    }

    private fun onFilterClick() {
        // The condition comes from getCondition, started in initData.
        val value = activeViewModel.conditionLiveData.value
        // Until that condition arrives, the value is null and a filter click does nothing.
        if (value!=null){
            showSelectDialog(value){
                onDLFilterPrint(it)
            }
        }
    }


    private fun onDLFilterPrint(selectCondition: ConsultationCondition) {
        // The condition is stored before calling hasFilter, so the icon state reflects the new
        // selection. It is then posted so subscribers receive the same object that was stored.
        activeViewModel.consultationCondition = selectCondition
        hasCondition.value = activeViewModel.hasFilter()
        EventBus.getDefault().post(selectCondition)
    }

    private fun showSelectDialog(condition: ConsultationCondition, action: (ConsultationCondition) -> Unit) {
        // Both the full condition and the current selection go to the dialog. The dialog's
        // callback runs the action with whatever the user picked.
        val currentSelect = activeViewModel.consultationCondition
        AstrologerListDialog(condition, currentSelect
        ) { selectCondition ->
            action(selectCondition)
        }.show2(supportFragmentManager)
    }

    /**
     * Runs loadData, which subclasses can override to change what is fetched.
     */
    override fun initData() {
        loadData()
    }


    @Composable
    fun TabLayoutWithViewPager(tabItems: List<String>, modifier: Modifier = Modifier, onFilterClick: () -> Unit = {}, content: @Composable (Int) -> Unit){
        // The page count comes from tabItems.size, and this state is handed to the tab row. The
        // page actually shown is driven by selectedTabIndex.
        val pagerState: PagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f){ tabItems.size }
        Column(
            modifier = modifier.fillMaxSize()
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
            ){
                MyScrollableTabRow(tabItems, pagerState)
                // The icon sits over the right end of the tab row inside the same Box, so long tab
                // rows may scroll beneath it.
                Image(painter = painterResource(if (hasCondition.value) com.evdavo.whitepeachplanet.R.mipmap.q0 else com.evdavo.whitepeachplanet.R.mipmap.r0), contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .noDoubleClickableModifierWithDefaults(onClick = { onFilterClick() })
                )
            }
            // factory runs once to build the ViewPager2. update runs again on recompositions that
            // read selectedTabIndex, which keeps the pager on the selected tab.
            AndroidView(
                factory = { context ->
                    ViewPager2(context).apply {
                        // The adapter is bound to this activity, so its fragments live in the
                        // activity's fragment manager and follow its lifecycle.
                        adapter = object : FragmentStateAdapter(this@AstrologerConsultListActivityNew) {
                            override fun getItemCount() = tabItems.size
                            override fun createFragment(position: Int): Fragment {
                                return AstrologerConsultListFragment.newInstance(position)
                            }
                        }

                        // 监听页面变化，更新当前页码
                        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            // Handles swipes: writing the position back makes the tab row
                            // recompose with the new selection and indicator.
                            override fun onPageSelected(position: Int) {
                                selectedTabIndex.value = position
                            }
                        })
                    }
                },
                modifier = Modifier.fillMaxSize(),
                update = { viewPager2 ->
                    viewPager2.currentItem = selectedTabIndex.value
                }
            )
        }
    }

    /**
     * Open so subclasses can change the initial load. Here it only requests the filter condition.
     */
    open fun loadData() {
        activeViewModel.getCondition()
    }

    /**
     * Title text supplied to the base activity's themed title.
     */
    override fun getThemeTitleText() = "预约咨询"
}
