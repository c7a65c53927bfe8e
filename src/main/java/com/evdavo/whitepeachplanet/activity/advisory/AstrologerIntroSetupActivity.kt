/*
 * Lets an astrologer pick personal styles, skilled tools and skilled constellations from options
 * supplied by AstrologerHomeViewModel, and edit a declaration text, then save them. Previously
 * saved choices arrive as a JSON extra written by launch and are read lazily into setting.
 * initData seeds the text and starts the intro query, and once the options arrive renderPage
 * pre-selects the saved ones that are still offered. Selections live in snapshot state lists, so
 * each toggle redraws the tags. Saving sends copies of the lists, plus the text unless the
 * declaration is under review, and any value on introSaveResult finishes the activity.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import androidx.activity.viewModels
import com.evdavo.whitepeachplanet.model.entity.AstrologerIntro
import com.evdavo.whitepeachplanet.model.entity.AstrologerSetting
import com.evdavo.whitepeachplanet.ui.dialog.smartInputText
import com.evdavo.whitepeachplanet.viewmodel.AstrologerHomeViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.getAppBarHeight
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.net.utils.GsonUtils

class AstrologerIntroSetupActivity : BaseComposeActivity() {
    companion object {
        const val TAG = "AdvisoryIntroActivity"
        const val EXTRA_ASTROLOGER_SETTING = "astrologerSetting"

        /**
         * Starts the screen with the saved setting serialized to JSON under
         * EXTRA_ASTROLOGER_SETTING. With a null setting no extra is written, so the screen opens
         * with nothing pre-selected and an empty text. JvmStatic exposes it as a static method to
         * Java callers.
         */
        @JvmStatic
        fun launch(context: Context, setting: AstrologerSetting?) {
            val intent = Intent(context, AstrologerIntroSetupActivity::class.java)
            setting?.apply {
                intent.putExtra(EXTRA_ASTROLOGER_SETTING, GsonUtils.toJson(this))
            }
            context.startActivity(intent)
        }
    }

    /**
     * Reads the extra once, on first access. A missing extra becomes an empty string, which takeIf
     * rejects, so a missing or empty extra gives null and never reaches the parser. A non-empty
     * value is parsed back into AstrologerSetting by GsonUtils.
     */
    val setting: AstrologerSetting? by lazy {
        intent.getStringExtra(EXTRA_ASTROLOGER_SETTING).let {
            it?:""
        }.takeIf {
            it?.isNotEmpty() == true
        }?.let {
            GsonUtils.fromJson(it, AstrologerSetting::class.java)
        }
    }
    /**
     * Scoped to this activity by the viewModels delegate, so it survives configuration changes
     * together with its astrologerIntro and introSaveResult data.
     */
    val viewModel: AstrologerHomeViewModel by viewModels<AstrologerHomeViewModel>()
    /**
     * Snapshot state lists: the render methods call contains() on them, so every add or remove in
     * the toggle methods recomposes the tags with new colours. Style and tool entries are matched
     * by equality, which is why restoreSelections stores the instances from the loaded options
     * rather than those from the saved setting.
     */
    val selectedStyles = mutableStateListOf<AstrologerSetting.Style>()
    val selectedSkilledTools = mutableStateListOf<AstrologerSetting.SkilledTools>()
    val selectedConstellations = mutableStateListOf<String>()
    /**
     * Declaration text shared by the input field and the length counter. Edits that go through
     * onIntroTextChanged are cut to at most 100 characters.
     */
    val introText = mutableStateOf("")
    /**
     * Order matters here: the text is seeded from the saved declaration, or empty when any link of
     * that chain is null, before the observer is registered and the query is started. Any value
     * emitted on introSaveResult, whatever its content, ends the screen through onViewModelResult.
     */
    override fun initData() {
        introText.value = setting?.declarationReview?.content?:""
        viewModel.introSaveResult.observe(this@AstrologerIntroSetupActivity, ::onViewModelResult)
        viewModel.queryAstrologerIntro()
    }

    /**
     * The emitted value t is not read; an emission alone closes the screen.
     */
    private fun onViewModelResult(t: Any?) {
        finish()
    }

    override fun isDarkTheme(): Boolean = true

    @Preview
    @Composable
    override fun renderPage() {
        // Until astrologerIntro holds a value, a default AstrologerIntro() is used, so the layout
        // can draw before the query returns.
        val info = viewModel.astrologerIntro.observeAsState().value ?: AstrologerIntro()
        // remember keyed on info runs restoreSelections on first composition. It runs again only
        // when info changes by equality, not on the recompositions caused by toggles or typing.
        remember(info) { restoreSelections(setting, info) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = PlanetTheme.getColors().backgroundPrimary)
        ) {
            // The header sits outside the scrolling column, so it stays in place while the four
            // sections below scroll.
            renderHeader()
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
            ) {
                renderStyles(info.style)
                Divider(
                    modifier = Modifier.padding(horizontal = 25.dp),
                    thickness = 1.dp,
                    color = PlanetTheme.getColors().divider
                )
                renderSkilledTools(info.skilledTools)
                Divider(
                    modifier = Modifier.padding(horizontal = 25.dp),
                    thickness = 1.dp,
                    color = PlanetTheme.getColors().divider
                )
                renderConstellations(info.skilledConstellations)
                Divider(
                    modifier = Modifier.padding(horizontal = 25.dp),
                    thickness = 1.dp,
                    color = PlanetTheme.getColors().divider
                )
                renderDeclaration()
            }
        }
    }

    // Pre-selects the saved options that are still offered by the loaded intro data.
    fun restoreSelections(
        setting: AstrologerSetting?,
        info: AstrologerIntro
    ) {
        // With a null setting nothing is selected. Styles and tools keep the objects from info
        // whose name matches a saved entry. For example, saved [A, B] against offered [B, C]
        // selects only the offered B, so later contains() checks in the renderers match.
        // Constellations are plain strings, so the saved values themselves are kept when info
        // offers them. All three lists are appended to, not replaced.
        setting?.run {
            selectedStyles.addAll(info.style.filter {value ->
                style.any {
                    it.name == value.name
                }
            })
            selectedSkilledTools.addAll(info.skilledTools.filter { value ->
                skilledTools.any {
                    it.name == value.name
                }
            })
            selectedConstellations.addAll(skilledConstellations.filter {value ->
                info.skilledConstellations.any {
                    it == value
                }
            })
        }

    }

    /**
     * Shown under a section title when that section has no options. The defaults give the shared
     * empty-data icon and message, and the icon has no content description.
     */
    @Composable
    fun renderEmptyState(
        iconRes: Int = R.mipmap.ic_empty_data,
        text: String = "暂时还没有数据~",
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Image(painter = painterResource(id = iconRes), contentDescription = null)
            Spacer(Modifier.size(16.dp))
            Text(
                text = text,
                fontSize = 14.sp,
                color = PlanetTheme.getColors().textHint
            )
        }
    }
    /**
     * Draws one rounded tag per offered style, wrapping onto new lines through FlowRow. Each tag
     * reads selectedStyles to pick both background and text colour, so a tap that changes the list
     * recolours it. The hint beside the title states the same limit of 4 that toggleStyle
     * enforces.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun renderStyles(
        list: List<AstrologerSetting.Style>
    ) {
        Column(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Row(
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "个人风格",
                    fontSize = 15.sp,
                    color = PlanetTheme.getColors().textPrimary
                )
                Text(
                    text = "(最多支持选择4个)",
                    modifier = Modifier.padding(start = 5.dp),
                    fontSize = 10.sp,
                    color = PlanetTheme.getColors().textSecondary
                )
            }
            FlowRow(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                list.forEach {
                    val bgColor = if (selectedStyles.contains(it)) {
                        PlanetTheme.getColors().tagSelectedBackground
                    } else {
                        PlanetTheme.getColors().tagBackground
                    }
                    val textColor = if (selectedStyles.contains(it)) {
                        PlanetTheme.getColors().tagSelectedText
                    } else {
                        PlanetTheme.getColors().textPrimary
                    }
                    Text(
                        text = it.name,
                        modifier = Modifier
                            .padding(top = 12.dp, end = 12.dp)
                            .height(26.dp)
                            .background(bgColor, shape = RoundedCornerShape(16.dp))
                            .wrapContentHeight(Alignment.CenterVertically)
                            .padding(horizontal = 16.dp)
                            .noDoubleClickableModifier {
                                toggleStyle(it)
                            },
                        fontSize = 12.sp,
                        color = textColor,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // The empty state is placed after the FlowRow, so with no options it appears below the
            // title where the tags would be.
            if (list.isEmpty())
                renderEmptyState()

        }
    }
    /**
     * Same layout and colour rules as renderStyles, applied to skilled tools and
     * selectedSkilledTools, with the limit of 4 enforced by toggleSkilledTool. Only the top
     * padding differs: 16dp instead of 32dp.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun renderSkilledTools(
        list: List<AstrologerSetting.SkilledTools>
    ) {
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Row(
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "擅长工具",
                    fontSize = 15.sp,
                    color = PlanetTheme.getColors().textPrimary
                )
                Text(
                    text = "(最多支持选择4个)",
                    modifier = Modifier.padding(start = 5.dp),
                    fontSize = 10.sp,
                    color = PlanetTheme.getColors().textSecondary
                )
            }
            FlowRow(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                list.forEach {
                    val bgColor = if (selectedSkilledTools.contains(it)) {
                        PlanetTheme.getColors().tagSelectedBackground
                    } else {
                        PlanetTheme.getColors().tagBackground
                    }
                    val textColor = if (selectedSkilledTools.contains(it)) {
                        PlanetTheme.getColors().tagSelectedText
                    } else {
                        PlanetTheme.getColors().textPrimary
                    }
                    Text(
                        text = it.name,
                        modifier = Modifier
                            .padding(top = 12.dp, end = 12.dp)
                            .height(26.dp)
                            .background(bgColor, shape = RoundedCornerShape(16.dp))
                            .wrapContentHeight(Alignment.CenterVertically)
                            .padding(horizontal = 16.dp)
                            .noDoubleClickableModifier {
                                toggleSkilledTool(it)
                            },
                        fontSize = 12.sp,
                        color = textColor,
                        textAlign = TextAlign.Center
                    )
                }
            }
            if (list.isEmpty())
                renderEmptyState()

        }
    }


    /**
     * Constellations are plain strings, so the tag text is the value itself and selection compares
     * strings. The limit here is 2, matching toggleConstellation.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun renderConstellations(
        list: List<String>
    ) {
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Row(
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "擅长星座",
                    fontSize = 15.sp,
                    color = PlanetTheme.getColors().textPrimary
                )
                Text(
                    text = "(最多支持选择2个)",
                    modifier = Modifier.padding(start = 5.dp),
                    fontSize = 10.sp,
                    color = PlanetTheme.getColors().textSecondary
                )
            }
            FlowRow(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                list.forEach {
                    val bgColor = if (selectedConstellations.contains(it)) {
                        PlanetTheme.getColors().tagSelectedBackground
                    } else {
                        PlanetTheme.getColors().tagBackground
                    }
                    val textColor = if (selectedConstellations.contains(it)) {
                        PlanetTheme.getColors().tagSelectedText
                    } else {
                        PlanetTheme.getColors().textPrimary
                    }
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(top = 12.dp, end = 12.dp)
                            .height(26.dp)
                            .background(bgColor, shape = RoundedCornerShape(16.dp))
                            .wrapContentHeight(Alignment.CenterVertically)
                            .padding(horizontal = 16.dp)
                            .noDoubleClickableModifier {
                                toggleConstellation(it)
                            },
                        fontSize = 12.sp,
                        color = textColor,
                        textAlign = TextAlign.Center
                    )
                }
            }
            if (list.isEmpty())
                renderEmptyState()

        }
    }

    @Composable
    fun renderDeclaration() {
        // Remembered so the same FocusRequester stays attached to the field across recompositions.
        val introFocusRequest = remember {
            FocusRequester()
        }
        // Captured during composition because the keyboard action runs later, outside composition,
        // where the composition local cannot be read.
        val localFocusManager = LocalFocusManager.current
        // Status 1 (under review) drives three things together: the highlighted label text, an
        // input field that takes no keystrokes, and onSaveClicked leaving the intro text out of
        // the save call. Every other status, or a null setting, leaves the field editable.
        val isCheckPass = setting?.declarationReview?.status == 1
        Column(modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            Row(
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "我的宣言", fontSize = 15.sp, color = PlanetTheme.getColors().textPrimary)
                Text(
                    text = if (isCheckPass) "（审核中）" else "（审核通过后更新显示）",
                    modifier = Modifier.padding(start = 5.dp),
                    fontSize = 10.sp,
                    color = if (isCheckPass) PlanetTheme.getColors().textHighlight else PlanetTheme.getColors().textSecondary
                )
            }
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
                    .height(220.dp)
                    .background(
                        colorResource(id = R.color.intro_input_background),
                        shape = RoundedCornerShape(10.dp)
                    )
            ) {
                // The Done action reaches clearFocusOnDone through onAny. Edits arriving at
                // onValueChange go to onIntroTextChanged only when the status is not 1.
                smartInputText(
                    value = introText,
                    height = 36.dp,
                    modifier = Modifier
                        .focusRequester(introFocusRequest)
                        .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                        .fillMaxWidth()
                        .height(167.dp),
                    textStyle = TextStyle.Default.copy(
                        color = PlanetTheme.getColors().inputText,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Start
                    ),
                    placeholderStyle = TextStyle.Default.copy(
                        color = PlanetTheme.getColors().textSecondary,
                        fontSize = 15.sp
                    ),
                    alignment = Alignment.TopStart,
                    hint = "请输入简介",
                    singleLine = false,
                    hintColor = PlanetTheme.getColors().textSecondary,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onAny = {
                        clearFocusOnDone(localFocusManager, this)
                    }),
                    onValueChange = { if (!isCheckPass) onIntroTextChanged(it) }
                )

                // Reads introText.value, so it updates with each accepted edit; for example, a
                // 37-character text shows 37/100.
                Text(
                    text = "${introText.value.length}/100",
                    modifier = Modifier
                        .padding(end = 13.dp, bottom = 13.dp)
                        .align(Alignment.BottomEnd),
                    fontSize = 12.sp,
                    color = PlanetTheme.getColors().textSecondary
                )
            }
        }
    }


    /**
     * Only the passed FocusManager is used; neither the receiver nor the keyboardActionScope
     * parameter is read. Clearing focus takes focus off the text field when the Done key is
     * pressed.
     */
    private fun KeyboardActionScope.clearFocusOnDone(localFocusManager: FocusManager, keyboardActionScope: KeyboardActionScope) {
        localFocusManager.clearFocus()
    }

    /**
     * Keeps at most the first 100 characters of the new value. A 130-character paste stores
     * characters 0 to 99, and a 100-character value is kept whole. Length counts UTF-16 units, as
     * String.length does.
     */
    private fun onIntroTextChanged(value: String) {
        if (value.length <= 100) {
            introText.value = value
        } else {
            introText.value = value.substring(0, 100)
        }
    }

    @Composable
    fun renderHeader() {
        // Top padding of getAppBarHeight() places the 44dp header below the bar area. Back, title
        // and save are pinned left, centre and right inside one Box.
        Box(modifier = Modifier
            .padding(start = 16.dp, top = getAppBarHeight(), end = 16.dp)
            .height(44.dp)
            .fillMaxWidth()
        ) {
            Image(
                painter = painterResource(R.mipmap.ic_back),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .noDoubleClickableModifier {
                        closeScreen()
                    },
                contentScale = ContentScale.Crop
            )
            Text(
                text = "个人简介",
                color = PlanetTheme.getColors().textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .align(Alignment.Center)
            )
            // The label uses backgroundPrimary as its text colour, drawn on the buttonBackground
            // fill.
            Text(
                text = "保存",
                color = PlanetTheme.getColors().backgroundPrimary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .width(56.dp)
                    .height(28.dp)
                    .align(Alignment.CenterEnd)
                    .background(
                        color = PlanetTheme.getColors().buttonBackground,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .wrapContentHeight()
                    .noDoubleClickableModifier {
                        onSaveClicked()
                    }
            )
        }
    }

    /**
     * Leaves without saving, so the selections and edits held in this activity are dropped.
     */
    private fun closeScreen() {
        finish()
    }

    /**
     * Passes toList() copies, so the request holds the selections as they were at the tap,
     * whatever later toggles do. When the declaration status is 1 the text is left out, matching
     * the field that takes no edits. Otherwise the current text, possibly empty, is sent. The
     * screen closes only when introSaveResult emits.
     */
    private fun onSaveClicked() {
        if (setting?.declarationReview?.status == 1) {
            viewModel.setupAstrologerIntro(selectedStyles.toList(), selectedSkilledTools.toList(), selectedConstellations.toList())
        } else {
            viewModel.setupAstrologerIntro(selectedStyles.toList(), selectedSkilledTools.toList(), selectedConstellations.toList(), introText.value)
        }
    }

    /**
     * Tapping a selected constellation removes it. Tapping a new one with fewer than 2 selected
     * adds it. With 2 selected and a new one tapped, the toast shows and the second branch calls
     * remove on a value not in the list, which changes nothing, so the selection stays at 2.
     * Example: [A, B] then C gives a toast and [A, B]; then A gives [B]; then C gives [B, C].
     */
    private fun toggleConstellation(it: String) {
        if (selectedConstellations.size == 2 && !selectedConstellations.contains(it)) {
            showToastWithDefaults("最多支持添加2个擅长星座")
        }
        if (selectedConstellations.contains(it) || selectedConstellations.size >= 2) {
            selectedConstellations.remove(it)
        } else {
            selectedConstellations.add(it)
        }

    }

    /**
     * Same rules with a limit of 4. With four styles selected, tapping a fifth shows the toast and
     * leaves the list unchanged. Tapping any selected style removes it.
     */
    private fun toggleStyle(it: AstrologerSetting.Style) {
        if (selectedStyles.size == 4 && !selectedStyles.contains(it)) {
            showToastWithDefaults("最多支持添加4个个人风格")
        }
        if (selectedStyles.contains(it) || selectedStyles.size >= 4) {
            selectedStyles.remove(it)
        } else {
            selectedStyles.add(it)
        }

    }

    /**
     * Same rules as toggleStyle, applied to skilled tools with a limit of 4.
     */
    private fun toggleSkilledTool(it: AstrologerSetting.SkilledTools) {
        if (selectedSkilledTools.size == 4 && !selectedSkilledTools.contains(it)) {
            showToastWithDefaults("最多支持添加4个擅长工具")
        }
        if (selectedSkilledTools.contains(it) || selectedSkilledTools.size >= 4) {
            selectedSkilledTools.remove(it)
        } else {
            selectedSkilledTools.add(it)
        }

    }


    /**
     * Left empty; renderPage holds the screen content.
     */
    @Composable
    override fun PreviewContent() {
    }
}
