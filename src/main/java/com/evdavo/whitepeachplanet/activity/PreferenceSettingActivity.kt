/*
 * Runs the preference-setting screen, where the user picks content, recommended and constellation
 * tags and then saves them. The user's saved preferences arrive through userEvent and are turned
 * into labelSelections. Every section filters labelSelections by label type. While composing, each
 * section also rebuilds its matching selection list in the view model. Saving reads
 * selectedRecommendations: if it is empty the preferences are submitted directly; otherwise
 * ShieldManager.existBatch runs first, and its filterTypeEvent triggers the submit. resultEvent
 * then shows a toast, posts MainPageRefresh and unwinds to the main page. The isLoginGuide extra
 * decides whether the screen has a back icon and whether back presses work.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.ISelectPreference
import com.evdavo.whitepeachplanet.model.entity.LabelSelectBean
import com.evdavo.whitepeachplanet.model.entity.StarConstellationItem
import com.evdavo.whitepeachplanet.model.enums.LabelTypeEnums
import com.evdavo.whitepeachplanet.model.enums.ShieldingTypeEnums
import com.evdavo.whitepeachplanet.model.event.MainPageRefresh
import com.evdavo.whitepeachplanet.utils.ShieldManager
import com.evdavo.whitepeachplanet.view.LabelPart
import com.evdavo.whitepeachplanet.viewmodel.PreferenceSettingViewModel

import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.clickableWithIndicationWithDefaults
import evdavo.taobaibai.base.utils.toSelectPreferences
import evdavo.taobaibai.net.utils.Utils

import org.greenrobot.eventbus.EventBus

/**
 * Gets its view model from BaseComposeViewModelActivity, which calls initData, renderPage and
 * ThemedTopBar.
 */
class PreferenceSettingActivity : BaseComposeViewModelActivity<PreferenceSettingViewModel>() {

    /**
     * Read from the launch intent and true when the extra is missing. When true, the back icon is
     * hidden, back presses are ignored and the constellation header shows the "from profile" hint.
     */
    val isLoginGuide by lazy { intent.getBooleanExtra(IS_LOGIN_GUIDE, true) }


    /**
     * One lazily created instance per activity, so existBatch in onSaveClicked and the
     * filterTypeEvent observer in observeLiveData use the same manager.
     */
    private val shieldManager by lazy { ShieldManager() }

    companion object {
        private const val IS_LOGIN_GUIDE = "IS_LOGIN_GUIDE"

        @JvmStatic
        fun start(context: Context, isLoginGuide: Boolean = true) {
            val starter = Intent(context, PreferenceSettingActivity::class.java)
                .putExtra(IS_LOGIN_GUIDE, isLoginGuide)
            context.startActivity(starter)
        }
    }


    override fun initData() {
        // Starts the view-model loads, and observeLiveData then registers handlers for the user,
        // result and shielding events.
        loadPreferenceData()
        observeLiveData()
    }

    /**
     * 页面UI
     */
    @Preview
    @Composable
    override fun renderPage() {
        renderMainContent()
    }

    /**
     * 标题栏
     */
    @Composable
    override fun ThemedTopBar() {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (backButton, title) = createRefs()
            // The back icon exists only outside login-guide mode, which matches onBackPressed
            // blocking back navigation in guide mode.
            if (!isLoginGuide) {
                Image(
                    painter = painterResource(PlanetTheme.colors.backIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(backButton) {
                            start.linkTo(parent.start)
                        }
                        .clickableWithIndicationWithDefaults {
                            returnToMainPage()
                        }
                )
            }
            Column(
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Top and bottom are linked to the back icon's ref so the two-line title is
                    // vertically centred on the icon.
                    top.linkTo(backButton.top)
                    bottom.linkTo(backButton.bottom)
                },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "偏好设置",
                    modifier = Modifier,
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = "为你推荐可能感兴趣的内容",
                    modifier = Modifier,
                    color = PlanetTheme.colors.textSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * 已选择偏好
     */
    @Composable
    fun renderSelectedSection() {
        // observeAsState yields null until labelSelections has a value, so the chip list starts
        // empty.
        val checkedLabel = viewModel.labelSelections.observeAsState().value ?: emptyList()
        val modifier = Modifier
            .padding(top = 32.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, end = 16.dp)
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "已选择偏好",
                color = PlanetTheme.colors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
            // Fixed 115dp height, so a long list of chips scrolls inside this box instead of
            // pushing the sections below it down.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(115.dp)
                    .background(PlanetTheme.colors.selectedBackground)
            ) {
                // One item holds the whole FlowRow, so chips wrap across lines and the LazyColumn
                // only provides the scrolling.
                item {
                    FlowRow(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth(),
                        mainAxisSpacing = 12.dp,
                        crossAxisSpacing = 12.dp,
                        lastLineMainAxisAlignment = MainAxisAlignment.Start
                    ) {
                        // Shows chips of every label type in the order labelSelections holds them.
                        for (label in checkedLabel) {
                            Text(
                                text = "${label.value} x",
                                modifier = Modifier
                                    .height(26.dp)
                                    .background(
                                        PlanetTheme.colors.labelBackground,
                                        RoundedCornerShape(50.dp)
                                    )
                                    .clickableWithIndicationWithDefaults {
                                        // Tapping a chip passes only the label's value, without a
                                        // type, to toggleLabel.
                                        onLabelClicked(label)
                                    }
                                    .padding(horizontal = 16.dp),
                                color = PlanetTheme.colors.labelText,
                                fontSize = 12.sp,
                                lineHeight = 26.sp
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 推荐偏好列表
     */
    @Composable
    fun renderRecommendSection() {
        val checkedLabel = viewModel.labelSelections.observeAsState().value ?: emptyList()
        val recommendCategories = viewModel.recommendPreferences.observeAsState().value ?: emptyList()

        // 获取推荐类的已选标签
        val recommendLabels = checkedLabel.filter { it.labelType == LabelTypeEnums.LABEL_TYPE_COMMEND }
        val recommendIds = recommendLabels.map { it.value }
        // Cleared and refilled on every recomposition, so selectedCategoryIds always mirrors the
        // recommend labels currently shown.
        viewModel.selectedCategoryIds.clear()
        viewModel.selectedCategoryIds.addAll(recommendIds)

        // 获取已添加的标签列表
        val addedNames = viewModel.addedTags.observeAsState().value?.map { it.name() ?: "" } ?: emptyList()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            LabelPart(
                title = "推荐偏好",
                fontSize = 15.sp,
                topPadding = 10.dp,
                contentList = recommendCategories.toSelectPreferences(),
                selectList = recommendIds.toSelectPreferences(),
                newAddList = emptyList(),
                expanded = true,
                showIcon = false,
                expandClickCall = { noString -> ignoreRecommendToggle(noString) },
                clickCall = { onRecommendSelected(it) },
            )
        }
    }

    /**
     * 内容偏好列表
     */
    @Composable
    fun renderContentSection() {
        val checkedLabel = viewModel.labelSelections.observeAsState().value ?: emptyList()
        val allTagCategories = viewModel.tagCategories.observeAsState().value ?: emptyList()

        // 转换选中的标签ID为TagCategoryPreference对象
        val checkedLabelValues = checkedLabel.filter { it.labelType == LabelTypeEnums.LABEL_TYPE_SYSTEM }.map { it.value }
        // Matches categories by name; with values ["music"] and categories "music" and "film",
        // only the "music" category counts as checked.
        val checkedTagCategories = allTagCategories.filter { it.name() in checkedLabelValues }

        // 更新viewModel内部维护的已选标签列表
        viewModel.selectedTags.clear()
        // Rebuilt the same way as selectedCategoryIds, so selectedTags holds the category objects
        // behind the SYSTEM labels.
        viewModel.selectedTags.addAll(checkedTagCategories)

        // 获取已添加的标签列表
        val addedNames = viewModel.addedTags.observeAsState().value?.map { it.name() ?: "" } ?: emptyList()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            LabelPart(
                title = "内容偏好",
                fontSize = 15.sp,
                topPadding = 28.dp,
                contentList = allTagCategories,
                selectList = checkedTagCategories,
                newAddList = addedNames,
                expanded = true,
                showIcon = false,
                expandClickCall = { noString -> ignoreContentToggle(noString) },
                clickCall = { onContentSelected(it) },
            )
        }
    }

    /**
     * 主要内容
     */
    @Composable
    fun renderMainContent() {
        // Remembered across recompositions so the scroll offset of the lower sections survives
        // state changes; it starts at the top.
        val fieldValueScrollState = rememberScrollState(0)
        Column(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The selected-chips section sits outside the scrolling column, so it stays
                // visible while the sections below scroll.
                renderSelectedSection()
                Column(modifier = Modifier.verticalScroll(fieldValueScrollState)) {
                    renderRecommendSection()
                    renderContentSection()
                    renderStarSection()
                }
            }
            renderSaveButton()
        }
    }

    /**
     * 保存按钮
     */
    @Composable
    fun renderSaveButton() {
        // A missing value counts as no changes, which disables the button and picks the disabled
        // colour.
        val hasChanges = viewModel.hasChanges.observeAsState().value ?: false
        val buttonColor = if (hasChanges) {
            PlanetTheme.colors.buttonEnabled
        } else {
            PlanetTheme.colors.buttonDisabled
        }
        val modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
            .fillMaxWidth()
            .height(44.dp)
        val buttonColors = ButtonDefaults.buttonColors(containerColor = buttonColor)
        val shape = RoundedCornerShape(8.dp)
        Button(
            onClick = { onSaveClicked(hasChanges) },
            modifier = modifier,
            enabled = hasChanges,
            shape = shape,
            colors = buttonColors
        ) {
            Text(text = "保存")
        }
    }

    /**
     * 星座列表
     */
    @Composable
    fun renderStarSection() {
        val checkedLabel = viewModel.labelSelections.observeAsState().value ?: emptyList()
        val constellationList = viewModel.starConstellations.observeAsState().value ?: emptyList()

        // 获取星座类的已选标签
        val starLabels = checkedLabel.filter { it.labelType == LabelTypeEnums.LABEL_TYPE_STAR }
        val starIds = starLabels.map { it.value }
        viewModel.selectedRecommendations.clear()
        viewModel.selectedRecommendations.addAll(starIds)

        // The trailing icon follows isEditing, which tapping the header row flips through
        // toggleStarMode.
        val icon = if (viewModel.isEditing.value) {
            painterResource(R.mipmap.O5)
        } else {
            painterResource(R.mipmap.P5)
        }

        // 获取已添加的标签列表
        val addedNames = viewModel.addedTags.observeAsState().value?.map { it.name() ?: "" } ?: emptyList()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 28.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .height(58.dp)
                    .background(PlanetTheme.colors.cardBackground)
                    .border(
                        BorderStroke(1.dp, PlanetTheme.colors.labelBackground),
                        RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 12.dp)
                    .clickableWithIndicationWithDefaults {
                        toggleStarMode()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.mipmap.Q5),
                    contentDescription = "",
                    modifier = Modifier
                        .width(16.dp)
                        .height(16.dp),
                    contentScale = ContentScale.Crop
                )
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "星座偏好",
                        modifier = Modifier.padding(start = 3.dp),
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // The hint about the profile constellation appears only in login-guide mode.
                    if (isLoginGuide) {
                        Text(
                            text = "(默认获取档案中星座)",
                            color = PlanetTheme.colors.textSecondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
                Image(
                    painter = icon,
                    contentDescription = "",
                    modifier = Modifier
                        .width(26.dp)
                        .height(26.dp),
                    contentScale = ContentScale.Crop
                )
            }
            // The constellation groups are composed only while editing mode is on, and they
            // animate in and out.
            AnimatedVisibility(visible = viewModel.isEditing.value) {
                Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                    for (constellation in constellationList) {
                        val constellations = constellation.constellations.toSelectPreferences()
                        // The expanded state comes from each item, and onStarToggled rewrites it
                        // so that at most one group stays open.
                        val isExpanded = constellation.isExpand
                        LabelPart(
                            title = constellation.starConstellationName,
                            fontSize = 14.sp,
                            topPadding = 13.dp,
                            contentList = constellations,
                            selectList = starIds.toSelectPreferences(),
                            newAddList = emptyList(),
                            expanded = isExpanded,
                            showIcon = true,
                            expandClickCall = { isChecked -> onStarToggled(constellation, isChecked) },
                            clickCall = { preference -> onStarSelected(preference) },
                        )
                    }
                }
            }
        }
    }

    /**
     * 星座列表展开回调
     * @param star StarConstellationItem
     * @param it 是否展开
     */
    private fun onStarToggled(
        star: StarConstellationItem,
        it: Boolean,
    ){
        // A null list becomes empty. map returns new copies and assigns a new list, which makes
        // the star section recompose.
        val currentList = viewModel.starConstellations.value ?: emptyList()
        // 只展开当前星座，其余收起
        val updateList = currentList.map { item ->
            if (item.starConstellationName == star.starConstellationName) {
                item.copy(isExpand = it)
            } else {
                item.copy(isExpand = false)
            }
        }
        viewModel.starConstellations.value = updateList
    }

    /**
     * “星座”二级列表选择回调
     * @param it ISelectPreference
     */
    private fun onStarSelected(it: ISelectPreference<*>) {
        // Toggles the star label first, then passes the same name to removeTagCategory.
        viewModel.toggleLabel(it.name(), LabelTypeEnums.LABEL_TYPE_STAR)
        viewModel.removeTagCategory(it.name())
    }

    /**
     * “内容”列表选择回调
     * @param it ISelectPreference
     */
    private fun onContentSelected(it: ISelectPreference<*>) {
        // Same two steps as the star handler, but the label is toggled with the SYSTEM type.
        viewModel.toggleLabel(it.name(), LabelTypeEnums.LABEL_TYPE_SYSTEM)
        viewModel.removeTagCategory(it.name())
    }

    /**
     * “内容”列表展开回调，不做处理
     * @param noString    kotlin.Boolean
     */
    private fun ignoreContentToggle(noString: Boolean) {
    }


    /**
     * “推荐”列表选择回调
     * @param it ISelectPreference
     */
    private fun onRecommendSelected(it: ISelectPreference<*>) {
        // Same two steps again, with the COMMEND type for recommend preferences.
        viewModel.toggleLabel(it.name(), LabelTypeEnums.LABEL_TYPE_COMMEND)
        viewModel.removeTagCategory(it.name())
    }


    /**
     * “推荐”列表展开回调，不做处理
     * @param noString    kotlin.Boolean
     */
    private fun ignoreRecommendToggle(noString: Boolean) {
    }


    /**
     * “保存”按钮点击事件
     * @param hasChanges Boolean
     */
    private fun onSaveClicked(hasChanges: Boolean) {
        // Nothing happens when hasChanges is false.
        if (hasChanges) {
            // With no constellation picks the preferences are submitted at once. Otherwise
            // existBatch runs with checkFirst true on the star values, and submission waits for
            // filterTypeEvent.
            if (viewModel.selectedRecommendations.isEmpty()){
                viewModel.submitPreferences()
            }else{
                // 存在星座偏好时先执行标签屏蔽，在屏蔽回调中再提交偏好
                shieldManager.existBatch(
                    viewModel = viewModel,
                    shieldingEnums = ShieldingTypeEnums.LABEL,
                    tags = viewModel.selectedRecommendations,
                    checkFirst = true,
                )
            }
        }
    }

    /**
     * 星座列表展开/收起
     */
    private fun toggleStarMode() {
        // Flips the editing flag that drives both the header icon and the AnimatedVisibility
        // block.
        viewModel.isEditing.value = !viewModel.isEditing.value
    }

    /**
     * 标签点击回调
     */
    private fun onLabelClicked(tag: LabelSelectBean) {
        // Uses toggleLabel without a type argument, unlike the section handlers, which always pass
        // a LabelTypeEnums value.
        viewModel.toggleLabel(tag.value)
    }


    /**
     * 页面加载数据
     */
    private fun loadPreferenceData() {
        // loadPreferences is called first, then observeUserChanges; the user data they lead to
        // comes back through userEvent.
        viewModel.loadPreferences()
        viewModel.observeUserChanges()
    }


    private fun observeLiveData() {
        // 观察用户信息，更新标签选择状态
        observeLiveData(viewModel.userEvent) { user ->
            val selectedTags = mutableListOf<LabelSelectBean>()

            // 处理内容偏好（LABEL_TYPE_SYSTEM）
            user.tagCategoryPreferences?.forEach { label ->
                selectedTags.add(LabelSelectBean(label.name() ?: "", LabelTypeEnums.LABEL_TYPE_SYSTEM))
            }
            // 处理星座偏好（LABEL_TYPE_STAR）
            user.constellationPreferences?.forEach { label ->
                selectedTags.add(LabelSelectBean(label, LabelTypeEnums.LABEL_TYPE_STAR))
            }
            // 处理推荐偏好（LABEL_TYPE_COMMEND）
            user.recommendPreferences?.forEach { label ->
                selectedTags.add(LabelSelectBean(label, LabelTypeEnums.LABEL_TYPE_COMMEND))
            }

            // Assigning a new list makes every section recompose and refill its view-model
            // selection list.
            viewModel.labelSelections.value = selectedTags

        }


        //偏好提交结果回调
        observeLiveData(viewModel.resultEvent) {
            // Whether the save succeeded or failed, the screen shows a toast, posts
            // MainPageRefresh and then unwinds to the main page.
            showToastWithDefaults(if (it) "已按照偏好进行推荐" else "保存失败")
            EventBus.getDefault().post(MainPageRefresh(R.id.jc))
            finishToMainPage()
        }

        //标签屏蔽完成回调
        observeLiveData(shieldManager.filterTypeEvent) {
            //提交偏好
            viewModel.submitPreferences()
        }
    }

    /**
     * 返回主页
     */
    private fun returnToMainPage() {
        // If a MainActivity or SelectiveInterestActivity is already in Utils.getActivities, the
        // screen only finishes; otherwise it launches the main page.
        val hasMainActivity = Utils.getActivities().any { it is MainActivity }
        if (hasMainActivity) {
            // 如果已有 MainActivity，直接结束当前页面
            finish()
        } else {
            if (Utils.getActivities().any { it is SelectiveInterestActivity }) {
                finish()
            } else {
                // 否则跳转主页
                MainActivity.launchMain(getActivity())
            }
        }
    }

    /**
     * 结束页面并回到主页
     */
    private fun finishToMainPage(){
        // Only when a MainActivity is tracked are the activities above it finished; otherwise the
        // main page is launched.
        val hasMainActivity = Utils.getActivities().any { it is MainActivity }
        if (hasMainActivity) {
            // 倒序遍历，结束最后一个页面以及所有非 MainActivity 的页面
            Utils.getActivities().reversed().forEachIndexed { index, activity ->
                if (index == 0 || activity !is MainActivity) {
                    activity.finish()
                }
            }
        } else {
            // 如果没有 MainActivity，跳转主页
            MainActivity.launchMain(getActivity())
        }
    }

    /**
     * 返回上一页
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // In login-guide mode the back press is ignored and super is not called, which is why
        // MissingSuperCall is suppressed.
        if (!isLoginGuide) {
            super.onBackPressed()
        }
    }

}
