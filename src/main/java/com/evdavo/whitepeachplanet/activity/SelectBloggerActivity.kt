/*
 * Shows recommended bloggers grouped by tag category, lets the user pick which ones to follow, and
 * sends the picks as one batch follow. The caller passes the chosen interest categories as a JSON
 * string extra. renderPage decodes them and asks UserRecommendViewModel for recommendations, and
 * its recommendList LiveData drives ContentView. The selection lives in the snapshot list
 * selectedItems: ItemCard toggles single entries, BottomBar clears or refills it through
 * selectAll, and the next button submits it. A successful batch follow, or an empty recommendation
 * list, moves the flow on to PreferenceSettingActivity.
 */
package com.evdavo.whitepeachplanet.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.GlideImage
import com.evdavo.whitepeachplanet.model.entity.UserRecommendBean
import com.evdavo.whitepeachplanet.model.event.FellowUserRefresh
import com.evdavo.whitepeachplanet.model.event.MainPageRefresh
import com.evdavo.whitepeachplanet.view.compose.AstrologerTag
import com.evdavo.whitepeachplanet.view.compose.ClickableText
import com.evdavo.whitepeachplanet.view.compose.DynamicMaxLinesText
import com.evdavo.whitepeachplanet.view.compose.ColumnWithBottomView
import com.evdavo.whitepeachplanet.view.compose.InterestHeader
import com.evdavo.whitepeachplanet.viewmodel.UserRecommendViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.themedPainterResource
import evdavo.taobaibai.base.utils.singleClickable
import evdavo.taobaibai.net.network.factory.GsonFactory
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus

/**
 * Builds its UI through the Compose hooks of the base activity: renderPage for the body,
 * ThemedTopBar for the header, and initData for LiveData observers.
 */
class SelectBloggerActivity : BaseComposeViewModelActivity<UserRecommendViewModel>() {

    companion object {
        const val LIST_DATA_EXTRA = "LIST_DATA"

        /**
         * Serializes the already-selected categories to JSON with the shared Gson instance and
         * stores the string under LIST_DATA_EXTRA, so the list travels as a plain string extra and
         * renderPage must parse it back.
         */
        @JvmStatic
        fun launch(context: Context, haveBloggerSelects: List<UserRecommendBean.UserTagCategoryItem>) {
            val intent = Intent(context, SelectBloggerActivity::class.java)
            LogUtils.log("<top>.putObjectExtra: " + GsonFactory.getSingletonGson().toJson(haveBloggerSelects))
            intent.putExtra(LIST_DATA_EXTRA, GsonFactory.getSingletonGson().toJson(haveBloggerSelects))
            context.startActivity(intent)
        }
    }

    /**
     * A snapshot state list, so adding or removing items recomposes every composable that reads
     * it, such as the selection icons and the count on the next button.
     */
    var selectedItems: MutableList<UserRecommendBean.Item> = mutableStateListOf()
    /**
     * Filled only by initContentItems; nothing else in this class reads it.
     */
    var contentItems: MutableList<String> = ArrayList()

    // Total number of recommended bloggers; compared with the selection to detect "all selected"
    var selectedCount by mutableIntStateOf(0)
    /**
     * Starts as true because ContentView selects every item as soon as data arrives, so the bottom
     * bar first offers the clear option.
     */
    private var allSelected: MutableState<Boolean> = mutableStateOf(true)

    @Composable
    override fun renderPage() {
        // The extra holds the JSON written by launch.
        val stringExtra = intent.getStringExtra(LIST_DATA_EXTRA)
        // A TypeToken keeps the generic List element type that erasure would otherwise drop, so
        // Gson can build UserTagCategoryItem objects instead of generic maps.
        val type = object : TypeToken<List<UserRecommendBean.UserTagCategoryItem>>() {}.type
        val list = GsonFactory.getSingletonGson().fromJson<List<UserRecommendBean.UserTagCategoryItem>>(stringExtra, type)
        // Hands the decoded categories to the view model, which publishes its result through
        // recommendList for ContentView to observe.
        getViewModel().recommendUserList(list)
        initContentItems()
        ColumnWithBottomView({ ContentView() }, { BottomBar() })
    }

    /**
     * Appends the 20 strings "content:0" to "content:19" on each call, so calling it twice leaves
     * 40 entries.
     */
    fun initContentItems() {
        for (i in 0 until 20) {
            contentItems.add("content:$i")
        }
    }

    @Composable
    fun ContentView() {
        // Renders nothing until the LiveData holds a value, because a null value returns early.
        val userRecommendList = getViewModel().recommendList.observeAsState().value ?: return
        // With no recommendations, the screen skips straight to preferences. The navigation runs
        // inside LaunchedEffect so it happens once as a side effect rather than on every
        // recomposition, and finish() then closes this screen, which navigateToPreferences does
        // not do itself.
        if (userRecommendList.size == 0) {
            LaunchedEffect(Unit) {
                navigateToPreferences()
                finish()
            }
            return
        }

        // Every recommended blogger starts out selected
        LaunchedEffect(selectedItems) {
            // The key is the selectedItems instance, which never changes, so this runs once each
            // time ContentView enters composition with data, not on every selection change.
            selectAll()
        }

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Each category becomes one lazy item, with its header and all of its cards laid out
            // inside it.
            itemsIndexed(userRecommendList) { _, category ->
                SectionHeader(category.tagCategoryName ?: "")
                category.itemList?.forEachIndexed { index, item ->
                    ItemCard(index, item)
                }
            }
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun SectionHeader(title: String = "MBTI") {
        Row(modifier = Modifier.padding(top = 24.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(themedPainterResource(R.mipmap.n3), contentDescription = "")
            Text(text = title, modifier = Modifier.padding(start = 6.5.dp), color = PlanetTheme.colors.textPrimary, fontWeight = FontWeight.Bold)
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun ItemCard(i: Int = 0, item: UserRecommendBean.Item = UserRecommendBean.Item(id = "97")) {
        // Toggles this item's membership using contains, so equality follows Item's equals. The
        // flag becomes false at zero selected and true when the size equals selectedCount, and
        // otherwise keeps its value. For example, with selectedCount 5, removing one item leaves
        // size 4 and does not change allSelected.
        Column(modifier = Modifier.singleClickable {
            if (selectedItems.contains(item)) selectedItems.remove(item) else selectedItems.add(item)
            if (selectedItems.size == 0) allSelected.value = false else if (selectedItems.size == selectedCount) allSelected.value = true
        }.padding(top = 12.dp).fillMaxWidth(), verticalArrangement = Arrangement.Top) {
            Row(modifier = Modifier.fillMaxWidth()) {
                val placeholder = painterResource(id = R.mipmap.S1)
                GlideImage(
                    item.avatar,
                    Modifier
                        .width(57.dp)
                        .height(57.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    placeholder
                )

                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp)
                    .weight(1f)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(text = item.nickname, color = PlanetTheme.colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                            AstrologerTag(item.astrologerFlag, item.astrologerType)
                        }
                        // Reads selectedItems directly, so the icon switches between k3 and j3
                        // whenever the snapshot list changes.
                        Image(
                            painterResource(if (selectedItems.contains(item)) R.mipmap.k3 else R.mipmap.j3),
                            contentDescription = "Item选择图片",
                            modifier = Modifier.size(18.dp)
                        )
                    }

                    Row(modifier = Modifier.fillMaxWidth()) {
                        // These states are remembered per card position, so each card keeps its
                        // own expand and overflow state across recompositions.
                        var isExpand by remember { mutableStateOf(false) }
                        var isOverFlow by remember { mutableStateOf(false) }
                        var mMaxLength by remember { mutableStateOf(2) }

                        // DynamicMaxLinesText reports through onIsOverFlowChange whether the
                        // introduction overflows and which line limit it is using, and this card
                        // stores both.
                        DynamicMaxLinesText(
                            Modifier
                                .padding(top = 3.dp)
                                .weight(1f),
                            isExpand,
                            item.introduction,
                            onIsOverFlowChange = { overFlow, maxLength ->
                                isOverFlow = overFlow
                                mMaxLength = maxLength
                            },
                        )

                        // The arrow appears when the text overflows or is already showing more
                        // than 2 lines, so the user can still collapse an expanded card. Tapping
                        // it flips isExpand, which is passed back into DynamicMaxLinesText.
                        if (isOverFlow || mMaxLength > 2) {
                            Image(
                                painter = themedPainterResource(if (mMaxLength > 2) R.mipmap.i3 else R.mipmap.h3),
                                contentDescription = "箭头图片",
                                modifier = Modifier
                                    .align(Alignment.Bottom)
                                    .singleClickable { isExpand = !isExpand }
                            )
                        }
                    }
                }
            }

            // System tags come first, then custom tags, in their original order. Duplicates
            // between the two lists are kept.
            val tags = ArrayList<String>()
            tags.addAll(item.sysTags)
            tags.addAll(item.customTags)
            TagFlow(tags)
            Divider(modifier = Modifier.padding(top = 12.dp), thickness = 0.5.dp, color = Color(0xFFEDEEF2))
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun TagFlow(list: List<String> = mutableStateListOf()) {
        // An empty tag list emits no FlowRow at all, so the row's 15 dp top padding is also
        // skipped.
        if (list.size == 0) return
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            for (tag in list) {
                // Chips here are always drawn unselected and use TagChip's default no-op click
                // handler.
                TagChip(tag, false)
            }
        }
    }

    @Preview
    @Composable
    fun TagChip(tag: String = "text", isSelected: Boolean = false, onClick: (String) -> Unit = {}) {
        // Both text and background colors come from PlanetTheme, so they follow the active theme.
        val textColor = if (isSelected) PlanetTheme.colors.textOnAccent else PlanetTheme.colors.textSecondary
        val background = if (isSelected) PlanetTheme.colors.accent else PlanetTheme.colors.tagBackground
        Text(
            text = tag,
            modifier = Modifier
                .singleClickable { onClick(tag) }
                .background(background, RoundedCornerShape(20.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = textColor,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun BottomBar() {
        // The label and its color follow allSelected, which means they show the opposite action to
        // the current state.
        val selectAllText = if (allSelected.value) "取消勾选" else "全部勾选"
        val customSelectBackground = if (allSelected.value) PlanetTheme.colors.textTertiary else PlanetTheme.colors.accent

        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text = selectAllText, modifier = Modifier.singleClickable {
                // Clears or fills the selection first, then flips the flag, so the label matches
                // the list again on the next recomposition.
                if (allSelected.value) selectedItems.clear() else selectAll()
                allSelected.value = !allSelected.value
            }, color = customSelectBackground)
            val finalText = "下一步(已选${selectedItems.size}个)"
            // The next button is enabled only when at least one blogger is selected. When
            // disabled, ClickableText receives a separate label.
            val isSelected = selectedItems.size > 0
            ClickableText(
                Modifier.padding(start = 12.dp),
                finalText,
                "下一步(至少选择1个博主)",
                cornerRadius = 8.dp,
                enabled = isSelected,
                onClick = { getViewModel().batchFollower(selectedItems) }
            )
        }
    }

    /**
     * Adds every recommended item not already selected, category by category. The contains check
     * prevents duplicates, so calling it again after a full selection adds nothing. selectedCount
     * is updated after each category, so after the loop it equals the number of distinct selected
     * items. If recommendList is still null, nothing is added and the count keeps its old value.
     */
    fun selectAll() {
        val userRecommendList: List<UserRecommendBean.RecommendListBeanItem>? = getViewModel().recommendList.value
        if (userRecommendList != null) {
            for (category in userRecommendList) {
                selectedItems.addAll(category.itemList.filter { !selectedItems.contains(it) })
                selectedCount = selectedItems.size
            }
        }
        LogUtils.log("SelectBloggerActivity.selectAll: " + selectedCount)
    }

    @Composable
    override fun ThemedTopBar() {
        // The header's callback skips this step and goes to preferences without following anyone.
        InterestHeader("为你推荐以下优质博主", "勾选关注，可在社区中看到博主动态和文章内容") { navigateToPreferences() }
    }

    override fun getStatusBarColor(): Int {
        return R.color.S0
    }

    override fun initData() {
        // On a successful batch follow, the two refresh events are posted before navigating, so
        // subscribers are told about the new follows before the next screen opens.
        observeLiveData(getViewModel().batchFollowSuccess) {
            EventBus.getDefault().post(MainPageRefresh(R.id.jc))
            EventBus.getDefault().post(FellowUserRefresh(true))
            navigateToPreferences()
        }
    }

    /**
     * Finishes every open SelectiveInterestActivity returned by Utils.getActivities and then
     * starts PreferenceSettingActivity from this activity. This activity stays open unless the
     * caller finishes it.
     */
    fun navigateToPreferences() {
        for (activity: Activity in Utils.getActivities()) {
            if (activity is SelectiveInterestActivity) {
                activity.finish()
            }
        }

        PreferenceSettingActivity.start(getActivity())
    }

    /**
     * Returns fixed text for indexes 0 to 2, with the text getting shorter as the index grows, and
     * an empty string for any other index.
     */
    fun getHintText(i: Int): String {
        when (i) {
            0 -> return "可在社区中看到博主动态和文章内容可在社区中看到博主动态和文章内容可在社区中看到博主动态和文章内容可在社可在社区中看到博主动态和文章内容区中看到博主动态和文章内容"
            1 -> return "可在社区中看到博主动态和文章内容可在社区中看到博主动态和文章内容"
            2 -> return "可在社区中看到博主动态和文章内容"
            else -> return ""
        }
    }
}
