/*
 * Hosts a Compose page where the user picks one of the tool's preset questions or types a custom
 * one, describes their situation, and completes a tool step before moving on to
 * QuestionOrderActivity. start() serializes the QuestionTool to JSON in the intent, and the
 * activity parses it back lazily. renderPage lays out the form, the tool pager and a pinned submit
 * button. The form writes into three mutable states, while the pager's fragment hands back a
 * QuestionAnsRequest through the selectCallLocal callback, which is kept in request. Submitting
 * validates all of these in order, fills the rest of request and starts the order page; both
 * submitting and leaving report stay time through QuestionEventReport.
 */
package com.evdavo.whitepeachplanet.activity.question

import android.annotation.SuppressLint
import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.toast
import com.evdavo.whitepeachplanet.model.entity.DeliverType
import com.evdavo.whitepeachplanet.model.entity.QuestionAnsRequest
import com.evdavo.whitepeachplanet.model.entity.QuestionItem
import com.evdavo.whitepeachplanet.model.entity.QuestionTool
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.ui.dialog.SmartInputText
import com.evdavo.whitepeachplanet.utils.QuestionEventReport
import com.evdavo.whitepeachplanet.view.compose.ClickableText
import com.evdavo.whitepeachplanet.view.compose.renderRequiredLabel
import com.evdavo.whitepeachplanet.view.compose.selectCallLocal
import com.evdavo.whitepeachplanet.view.compose.toToolType
import com.evdavo.whitepeachplanet.viewmodel.QuestionAnswerViewModel

import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.DefaultAppBar
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.brandFontFamily
import evdavo.taobaibai.base.compose.statusBarHeightValue
import evdavo.taobaibai.base.utils.clickableWithoutRipple
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 问题详情编辑页：选择问题模板、描述现状、选择工具后提交。
 */
class QuestionDetailsActivity : BaseComposeViewModelActivity<QuestionAnswerViewModel>() {

    /**
     * Intent extra keys shared by start() and the reads in this activity, plus the log tag used by
     * the tool pager.
     */
    companion object {
        const val TAG = "QuestionDetailsActivity"
        const val EXTRA_SELECT_QUESTION_TOOL = "selectQuestionTool"
        const val EXTRA_PAY_NOTICE = "payNotice"

        /** 启动问题详情编辑页。 */
        @JvmStatic
        fun start(context: FragmentActivity, questionTool: QuestionTool, payNotice: String) {
            // Mutates the caller's question list before it is serialized. If no entry has the
            // content "其他问题", one is appended with an empty id and 0, so it becomes the last
            // entry. The form relies on this position to decide when to show the free-text input.
            // The list must be mutable for add() to work.
            questionTool.questionToolItem.questionList.let { list ->
                if (list.none { it.content == "其他问题" }) {
                    list.add(QuestionItem("", "其他问题", 0))
                }
            }
            val intent = Intent(context, QuestionDetailsActivity::class.java)
            // The whole QuestionTool, including the list just extended, travels as a JSON string
            // and is decoded by the lazy questionTool property.
            intent.putExtra(EXTRA_SELECT_QUESTION_TOOL, GsonUtils.toJson(questionTool))
            intent.putExtra(EXTRA_PAY_NOTICE, payNotice)
            context.startActivity(intent)
        }
    }

    /**
     * Immersive mode lets the page draw under the status bar, which is why the content column is
     * padded by statusBarHeightValue.
     */
    override fun isImmersive(): Boolean = true

    /**
     * Parsed on first access from the JSON extra written by start(). It is read throughout
     * composition, so the page needs that extra to have been set.
     */
    val questionTool: QuestionTool by lazy {
        GsonUtils.fromJson(intent.getStringExtra(EXTRA_SELECT_QUESTION_TOOL), QuestionTool::class.java)
    }

    /**
     * Index into questionList of the chosen preset question; it defaults to 0, the first entry.
     * All three holders are Compose states, so writing them recomposes the readers.
     */
    val selectedIndex = mutableIntStateOf(0)
    val questionText = mutableStateOf("")
    val descriptionText = mutableStateOf("")

    /**
     * Starts empty and is replaced wholesale by the tool fragment's callback in renderToolsPager.
     * The submit button only reads its tool fields, then adds question type, question and
     * description before handing it on.
     */
    var request: QuestionAnsRequest = QuestionAnsRequest()

    override fun initData() {
        // Registers the report helper on this activity's lifecycle so it receives lifecycle
        // callbacks for the page.
        lifecycle.addObserver(QuestionEventReport)
    }

    @Composable
    override fun renderPage() {
        // The focus requesters are remembered so the form and the submit button share the same
        // instances; validation uses them to move focus to the field that failed.
        val questionFocusRequester = remember { FocusRequester() }
        val descriptionFocusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        // A single scroll state is shared by the scrolling column and the submit button, so a
        // failed tool check can scroll the form down to the tool area.
        val scrollState = rememberScrollState()
        val scope = rememberCoroutineScope()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(PlanetTheme.colors.pageBackground)
        ) {
            val toolType = questionTool.typeName.toToolType()
            // The when is used as an expression, so its four branches must cover every
            // QaToolTypeEnums value; each tool gets its own background image drawn behind the
            // content.
            Image(
                painter = painterResource(
                    when (toolType) {
                        QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> R.mipmap.bg_question_single_astrolabe
                        QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> R.mipmap.bg_question_double_astrolabe
                        QaToolTypeEnums.TOOL_DICES -> R.mipmap.bg_question_dices
                        QaToolTypeEnums.TOOL_CARDS -> R.mipmap.bg_question_cards
                    }
                ),
                contentDescription = ""
            )
            Column(
                modifier = Modifier
                    .padding(top = statusBarHeightValue)
            ) {
                // The title joins the question name and the tool item's type name with a hyphen,
                // e.g. "A" and "B" give "A-B". Back navigation goes through onBackPressed, so the
                // unsaved-input dialog applies here too.
                DefaultAppBar(
                    title = "${questionTool.questionGoodsNames.questionName}-${questionTool.questionToolItem.typeName}",
                    onNavigationClick = ::onBackPressed
                )
                // weight(1f) gives the scrolling column only the height left after the app bar and
                // the button, which keeps the submit button pinned below it. The 50dp bottom
                // padding leaves room under the last scrolled item.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(bottom = 50.dp)
                        .weight(1f)
                ) {
                    renderQuestionForm(questionFocusRequester, descriptionFocusRequester, focusManager)
                    renderToolsPager()
                }
                renderSubmitButton(
                    questionFocusRequester = questionFocusRequester,
                    descriptionFocusRequester = descriptionFocusRequester,
                    focusManager = focusManager,
                    scope = scope,
                    scrollState = scrollState
                )
            }
        }
    }

    /**
     * Left empty so the base class draws no top bar; DefaultAppBar is drawn inside renderPage
     * instead.
     */
    @Composable
    override fun ThemedTopBar() {
        // no-op
    }

    /**
     * Preview of the form and the tool pager only, with its own focus requesters and no app bar or
     * submit button.
     */
    @Preview(showBackground = true)
    @Composable
    private fun previewScreen() {
        val questionFocusRequester = remember { FocusRequester() }
        val descriptionFocusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            renderQuestionForm(questionFocusRequester, descriptionFocusRequester, focusManager)
            renderToolsPager()
        }
    }

    /** 问题输入、描述输入表单区。 */
    @Composable
    fun renderQuestionForm(
        questionFocusRequester: FocusRequester,
        descriptionFocusRequester: FocusRequester,
        focusManager: FocusManager
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            renderRequiredLabel(modifier = Modifier.padding(vertical = 15.dp), text = "请选择您的提问")
            // Each row writes its own index into selectedIndex on tap. Recomposition then swaps
            // the checked and unchecked icons, so exactly one row shows as checked.
            questionTool.questionToolItem.questionList.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier
                        .padding(vertical = 5.dp)
                        .fillMaxWidth()
                        .clickableWithoutRipple { selectedIndex.intValue = index }
                ) {
                    Image(
                        painter = painterResource(
                            if (selectedIndex.intValue == index) R.mipmap.ic_question_checked else R.mipmap.ic_question_unchecked
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )
                    Text(
                        item.content,
                        modifier = Modifier
                            .padding(start = 8.dp, top = 1.dp)
                            .fillMaxWidth(),
                        fontSize = 14.sp,
                        color = PlanetTheme.colors.textPrimary
                    )
                }
            }
            // The custom-question input appears only while the last list entry is selected.
            // start() guarantees that entry is "其他问题" whenever it had to add it, so showCount
            // below is always true inside this branch.
            if (selectedIndex.intValue == questionTool.questionToolItem.questionList.size - 1) {
                SmartInputText(
                    questionText,
                    modifier1 = Modifier
                        .focusRequester(questionFocusRequester)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .border(
                            1.dp,
                            PlanetTheme.colors.inputBorder, RoundedCornerShape(8.dp)
                        )
                        .padding(12.dp, 7.dp),
                    maxLength = 40,
                    style = TextStyle.Default.copy(
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Start
                    ),
                    style1 = TextStyle.Default.copy(
                        color = PlanetTheme.colors.textSecondary,
                        fontSize = 15.sp
                    ),
                    alignment = Alignment.CenterStart,
                    placeholder = "请输入您想咨询的问题",
                    allowSelect = false,
                    color = PlanetTheme.colors.textHint,
                    options = KeyboardOptions(imeAction = ImeAction.Done),
                    actions = KeyboardActions { focusManager.clearFocus() },
                    showCount = selectedIndex.intValue == questionTool.questionToolItem.questionList.size - 1,
                    onValueChange = { t ->
                        questionText.value = t.take(40)
                        if (t.length > 40) {
                            "最多可输入40个字".toast()
                        }
                    }
                )
            }

            // The description input sits in a fixed 122dp rounded box, and the tool item's
            // currentSituation text serves as its placeholder.
            renderRequiredLabel(modifier = Modifier.padding(vertical = 15.dp), text = "请描述您的现状")
            Box(
                modifier = Modifier
                    .then(
                        Modifier
                            .fillMaxWidth()
                            .height(122.dp)
                    )
                    .background(
                        PlanetTheme.colors.inputBackground,
                        shape = RoundedCornerShape(10.dp)
                    )
            ) {
                SmartInputText(
                    descriptionText,
                    36.dp,
                    Modifier
                        .focusRequester(descriptionFocusRequester)
                        .padding(horizontal = 10.dp, vertical = 8.dp)
                        .fillMaxWidth()
                        .height(128.dp),
                    maxLength = 100,
                    style = TextStyle.Default.copy(
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = brandFontFamily(),
                        textAlign = TextAlign.Start
                    ),
                    style1 = TextStyle.Default.copy(
                        color = PlanetTheme.colors.textHint,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = brandFontFamily()
                    ),
                    alignment = Alignment.TopStart,
                    placeholder = questionTool.questionToolItem.currentSituation,
                    allowSelect = false,
                    color = PlanetTheme.colors.textHint,
                    options = KeyboardOptions(imeAction = ImeAction.Done),
                    actions = KeyboardActions { focusManager.clearFocus() },
                    onValueChange = { t ->
                        if (t.length <= 100) {
                            // Description text is capped at 100 characters; anything longer is cut
                            // to its first 100, without a toast.
                            descriptionText.value = t
                        } else {
                            descriptionText.value = t.take(100)
                        }
                    }
                )
            }

            // Live counter of the description length against the cap, e.g. 37 typed characters
            // show "37/100".
            Text(
                modifier = Modifier
                    .padding(top = 5.dp, end = 14.dp)
                    .align(Alignment.End),
                fontSize = 12.sp,
                text = "${descriptionText.value.length}/100",
                color = PlanetTheme.colors.textHint,
            )
        }
    }

    /** 问题工具选择区（档案/卡牌/摇卦）。 */
    @Composable
    fun renderToolsPager() {
        // The raw density factor is passed to the adapter and from there into each tool fragment.
        val density = LocalDensity.current.density
        // Holds the created ViewPager2 so the dispose effect below can detach its adapter when
        // this composable leaves composition.
        var viewPagerRef by remember { mutableStateOf<ViewPager2?>(null) }

        val toolType = questionTool.typeName.toToolType()
        val titleModifier = Modifier.padding(start = 16.dp, top = 16.dp)
        // The required-field label matches the tool: a profile for astrolabes, dice for dice, a
        // card for cards.
        when (toolType) {
            QaToolTypeEnums.TOOL_SINGLE_ASTROLABE, QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> {
                renderRequiredLabel(modifier = titleModifier, text = "请选择档案")
            }

            QaToolTypeEnums.TOOL_DICES -> {
                renderRequiredLabel(modifier = titleModifier, text = "请掷骰子")
            }

            QaToolTypeEnums.TOOL_CARDS -> {
                renderRequiredLabel(modifier = titleModifier, text = "请抽取卡片")
            }
        }

        // Supplies the callback that tool fragments reach through selectCallLocal. A non-null
        // request replaces this.request entirely, while a null one is ignored, so the last
        // non-null report wins.
        CompositionLocalProvider(selectCallLocal provides { _, request ->
            request?.let {
                LogUtils.debug(TAG, "SelectToolsViewPager: ${GsonUtils.toJson(it)}")
                this.request = it
            }
        }) {
            // The factory runs once to build the ViewPager2 and its one-page adapter. The update
            // block runs after that and on later updates, each time passing the tool type to the
            // view model.
            AndroidView(
                factory = { context ->
                    ViewPager2(context).apply {
                        viewPagerRef = this
                        adapter = SelectToolsPagerAdapter(
                            enums = toolType,
                            density = density,
                            activity = this@QuestionDetailsActivity,
                            fragmentActivity = Utils.getTopActivity()!!,
                        )
                        // Swiping is disabled; the adapter has only one page anyway.
                        isUserInputEnabled = false
                        offscreenPageLimit = 1
                    }
                },
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .wrapContentHeight(),
                update = {
                    LogUtils.debug(TAG, "SelectToolsViewPager: update ${it.currentItem}")
                    viewModel.setQaType(toolType)
                }
            )
        }
        // Keyed on Unit, this effect is set up once; on dispose it clears the adapter and the
        // stored reference.
        DisposableEffect(Unit) {
            onDispose {
                viewPagerRef?.adapter = null
                viewPagerRef = null
            }
        }
    }

    /** 提交问题按钮区。 */
    @Composable
    fun renderSubmitButton(
        questionFocusRequester: FocusRequester,
        descriptionFocusRequester: FocusRequester,
        focusManager: FocusManager,
        scope: CoroutineScope,
        scrollState: ScrollState
    ) {
        // The checks run in a fixed order: custom question text, then the description, then the
        // tool's result. The first failure shows a toast and returns, and the order page opens
        // only when every check passes.
        ClickableText(
            Modifier
                .padding(16.dp, 8.dp),
            "立即提问",
            "立即提问",
            cornerRadius = 8.dp,
            elevation = 8.dp,
            enabled = true,
            onClick = {
                val it = questionTool.questionToolItem.questionList[selectedIndex.intValue].content
                if (it == "其他问题" && questionText.value.isEmpty()) {
                    // Focus is cleared first, then moved to the empty question field so the user
                    // lands on it.
                    focusManager.clearFocus()
                    questionFocusRequester.requestFocus()
                    "请输入您要咨询的问题".toast()
                    return@ClickableText
                }
                if (descriptionText.value.isEmpty()) {
                    focusManager.clearFocus()
                    descriptionFocusRequester.requestFocus()
                    "请填写现状描述".toast()
                    return@ClickableText
                }
                when (questionTool.typeName.toToolType()) {
                    // Astrolabe tools need at least one user profile in request, as set by the
                    // tool fragment's callback.
                    QaToolTypeEnums.TOOL_SINGLE_ASTROLABE, QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> {
                        // 选择档案
                        if (request.userProfiles.isNullOrEmpty()) {
                            "请选择档案".toast()
                            scrollToBottom(scope, scrollState)
                            return@ClickableText
                        }
                    }

                    QaToolTypeEnums.TOOL_DICES -> {
                        // For dice, null means the dice were never thrown and the form scrolls
                        // down to the tool area. An empty list means a throw is still in progress,
                        // so the form stays where it is.
                        if (request.dices == null) {
                            "请掷骰子".toast()
                            scrollToBottom(scope, scrollState)
                            return@ClickableText
                        } else if (request.dices!!.isEmpty()) {
                            "正在投掷，请稍后提交".toast()
                            return@ClickableText
                        }
                    }

                    // Missing cards also set the view model's drawCardHint flag, besides the toast
                    // and the scroll down to the card area.
                    QaToolTypeEnums.TOOL_CARDS -> {
                        if (request.cards.isNullOrEmpty()) {
                            "请抽取卡片".toast()
                            scrollToBottom(scope, scrollState)
                            viewModel.drawCardHint.value = true
                            return@ClickableText
                        }
                    }
                }
                val question = if (it == "其他问题") {
                    questionText.value
                } else {
                    it
                }
                QuestionOrderActivity.start(
                    this@QuestionDetailsActivity, questionTool.id,
                    questionTool.typeName,
                    questionTool.questionGoodsNames.questionName,
                    request.apply {
                        this.questionType =
                            DeliverType(
                                questionTool.questionToolItem.typeId,
                                questionTool.questionToolItem.typeName
                            )
                        this.question = question
                        this.description = descriptionText.value
                    },
                    intent.getStringExtra(EXTRA_PAY_NOTICE).orEmpty()
                )
                QuestionEventReport.reportAskPageGotoAskClick(
                    questionTool.questionGoodsNames.questionName,
                    questionTool.questionToolItem.typeName
                )
                reportQuestionEvent()
            }
        )
    }

    /** 回退拦截：填写内容时弹出未保存提示弹窗。 */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // The index is read from the live questionList, which the form keeps in range.
        val item = questionTool.questionToolItem.questionList[selectedIndex.intValue]
        // Unsaved input means a non-empty description, or custom question text while "其他问题" is
        // selected. Text typed into the custom field is ignored once another entry is selected.
        if (descriptionText.value.isNotEmpty() || (item.content == "其他问题" && questionText.value.isNotEmpty())) {
            // 弹出未保存提示弹窗
            val dialog = CommonDialog(this) {
                reportQuestionEvent()
                finish()
            }
            dialog.title = "温馨提示"
            dialog.content = "退出页面将不保存输入的内容"
            dialog.show()
        } else {
            reportQuestionEvent()
            finish()
        }
    }

    /**
     * Reports stay time under the question name and tool type name; it is called on submit and on
     * every path that leaves the page.
     */
    fun reportQuestionEvent() {
        QuestionEventReport.reportAskPageStayTime(
            questionTool.questionGoodsNames.questionName,
            questionTool.questionToolItem.typeName
        )
    }

    /**
     * Animates to maxValue, the end of the scrolling column where the tool pager sits, in the
     * given composition coroutine scope.
     */
    fun scrollToBottom(scope: CoroutineScope, scrollState: ScrollState) {
        scope.launch {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
}
