/*
 * Shows a Compose screen where the user picks blogger-type interest tags before moving to the next
 * step. initData asks the view model to load the tag categories, and renderPage draws a scrollable
 * category section above a next button. The chosen categories live in one snapshot-state list. The
 * tag click handlers change that list, and the next button reads it, so the button's label and
 * enabled state recompose as the user toggles tags. In preview or inspection mode, ten mock
 * categories replace the view model's LiveData. The back press is swallowed, so the user leaves
 * through either skip or next.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.UserRecommendBean
import com.evdavo.whitepeachplanet.view.compose.clickableText
import com.evdavo.whitepeachplanet.view.compose.InterestHeader
import com.evdavo.whitepeachplanet.viewmodel.UserRecommendViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults
import evdavo.taobaibai.net.utils.LogUtils

/**
 * 勾选兴趣
 * */
class SelectiveInterestActivity : BaseComposeViewModelActivity<UserRecommendViewModel>() {

    /**
     * Built on first access and read only when LocalInspectionMode is true.
     */
    private val recommendLazy: UserRecommendBean by lazy { createMockRecommend() }
    /**
     * A snapshot-state list, so each add or remove recomposes the tags and the button. Items are
     * matched by categoryName, not by identity.
     */
    var selectedCategories: MutableList<UserRecommendBean.UserTagCategoryItem> = mutableStateListOf()

    val recommendBean: UserRecommendBean
        get() = recommendLazy


    @Composable
    override fun renderPage() {
        renderScreen()
    }

    @Composable
    fun renderNextButton() {
        // Enabled only with at least one selection. For example, after picking two tags the label
        // reads with the count 2, and with none the disabled text asks for at least one.
        clickableText(
            Modifier,
            "下一步(已选${selectedCategories.size}个博主类型)",
            "下一步(至少选择1个博主类型)",
            enabled = selectedCategories.size > 0,
            onClick = {
                SelectBloggerActivity.launch(getActivity(), selectedCategories)
            })
    }

    @Preview(showBackground = true)
    @Composable
    override fun ThemedTopBar() {
        // Skip finishes this activity and then starts PreferenceSettingActivity, going around the
        // blogger-selection step.
        InterestHeader(
            "选择你的兴趣标签", "点击选择感兴趣的标签，为你推荐有趣内容",
            onSkip = {
                finish()
                PreferenceSettingActivity.start(getActivity())
            }
        )
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun renderCategoryView(
        modifier: Modifier = Modifier,
        title: String = "博主类型",
        subtitle: String = "(至少选择一个)",
        contentDatas: List<UserRecommendBean.UserTagCategoryItem>,
        list: MutableList<UserRecommendBean.UserTagCategoryItem>,
        content: (@Composable FlowRowScope.() -> Unit)? = null
    ) {
        // Runs on every recomposition of this section, not just once.
        LogUtils.debug("SelectiveInterestActivity.CategoryView-博主类型: $title ${contentDatas.size}")
        Column {
            Row(modifier = Modifier.then(modifier), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 15.sp
                )
                Text(
                    text = subtitle,
                    color = PlanetTheme.colors.textHint,
                    fontSize = 10.sp
                )
            }
            // Without a custom content, show one toggleable tag per category
            val tagContent: @Composable FlowRowScope.() -> Unit = content ?: {
                // Selection is decided by name. A bean from a later LiveData emission still shows
                // as selected when an item with the same categoryName is already in the list.
                contentDatas.forEach { bean ->
                    val selected = list.any { selectedItem ->
                        selectedItem.categoryName == bean.categoryName
                    }
                    renderTag(bean.categoryName ?: "", selected) {
                        // Toggle: removeIf drops every entry with this name, duplicates included.
                        // Otherwise the bean itself is appended. A null name is shown as an empty
                        // string but is matched as null.
                        if (selected) {
                            list.removeIf { item -> item.categoryName == bean.categoryName }
                        } else {
                            list.add(bean)
                        }
                    }
                }
            }
            // With no row-size cap, tags wrap by available width alone, with 12dp gaps both ways.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                maxItemsInEachRow = Int.MAX_VALUE,
                content = {
                    tagContent()
                })
        }
    }

    @Composable
    fun renderBloggerSection() {
        //预览，设计，开发模式
        val recommendBean = if (LocalInspectionMode.current) {
            // Preview and inspection rendering uses the lazily built mock, because the view
            // model's data is not loaded there.
            recommendBean
        } else {
            // Until the LiveData emits, a default-constructed UserRecommendBean is shown in its
            // place.
            activeViewModel.recommendBean.observeAsState().value ?: UserRecommendBean()
        }
        renderCategoryView(
            modifier = Modifier.padding(top = 31.dp),
            title = "博主类型",
            subtitle = "(至少选择一个)",
            contentDatas = recommendBean.bloggerTypes,
            list = selectedCategories
        )
    }

    override fun getContentTheme(): Int {
        return R.color.content_background
    }

    @Preview(showBackground = true)
    @Composable
    fun renderScreen() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            // weight(1f, false) lets this column grow up to the leftover height without being
            // forced to fill it. Short content keeps the button right below the tags, and long
            // content scrolls while the button stays on screen.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .weight(1f, false)
            ) {
                renderBloggerSection()
            }
            renderNextButton()
        }
    }

    override fun initData() {
        // Only starts the load. The result arrives through the view model's recommendBean
        // LiveData, which renderBloggerSection observes.
        activeViewModel.getTagTypeList()
    }

    @Composable
    fun renderTag(text: String = "text", selected: Boolean = false, onClick: (String) -> Unit = {}) {
        val textColor = if (selected) PlanetTheme.colors.textSelected else PlanetTheme.colors.textPrimary
        val bgColor = if (selected) PlanetTheme.colors.tagSelectedBackground else PlanetTheme.colors.tagBackground
        // Because the clickable modifier comes before background and padding, the whole padded
        // pill is the touch target. noDoubleClickableModifierWithDefaults is applied to the tag's
        // click.
        Text(
            text = text,
            modifier = Modifier
                .noDoubleClickableModifierWithDefaults(
                    onClick = { onClick(text) }
                )
                .background(
                    color = bgColor,
                    shape = RoundedCornerShape(68.dp)
                )
                .padding(horizontal = 16.dp, vertical = 4.dp),
            color = textColor,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * An empty override consumes the back press, so system back does not close this screen.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

    }

    /**
     * Fills bloggerTypes with ten items, 八卦0 through 八卦9, from the repeat index.
     */
    fun createMockRecommend(): UserRecommendBean {
        val mockRecommend = UserRecommendBean()
        repeat(10) {
            mockRecommend.bloggerTypes.add(UserRecommendBean.UserTagCategoryItem("八卦$it"))
        }
        return mockRecommend
    }


    companion object {
        const val EXTRA_DATA = "DATA"

        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras, so selection always begins with an empty list.
            context.startActivity(Intent(context, SelectiveInterestActivity::class.java))
        }
    }
}
