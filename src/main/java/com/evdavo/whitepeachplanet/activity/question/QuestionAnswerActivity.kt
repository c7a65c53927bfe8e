/*
 * Hosts a Compose screen where the user picks a question tool and a question category, then goes
 * on to the question details page. renderPage reads banner, tool-list and notice values from the
 * view model and hands them to renderContent. renderContent stacks the service buttons, banners,
 * tool row, category list and notice in a scroll area above a fixed ask button. Each guide target
 * reports its window bounds through guideRectCall into the view model's rectLiveData; initData
 * observes that map and, once every required key is present, posts a delayed runnable that opens a
 * full-screen guide popup. Selection lives in three Compose state holders, and the view model's
 * qaTypeState decides which tool is drawn as selected.
 */
package com.evdavo.whitepeachplanet.activity.question

import android.content.Intent
import android.graphics.RectF
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ReportActivity
import com.evdavo.whitepeachplanet.activity.connection.ConnectChatActivity
import com.evdavo.whitepeachplanet.dialog.WebViewDialog
import com.evdavo.whitepeachplanet.ext.px2dp
import com.evdavo.whitepeachplanet.ext.screenWidth
import com.evdavo.whitepeachplanet.model.entity.CommunityBanner
import com.evdavo.whitepeachplanet.model.entity.QuestionTool
import com.evdavo.whitepeachplanet.model.entity.QuestionToolItem
import com.evdavo.whitepeachplanet.model.enums.QaGuideType
import com.evdavo.whitepeachplanet.utils.ChannelEnum
import com.evdavo.whitepeachplanet.utils.ChannelUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.QuestionEventReport
import com.evdavo.whitepeachplanet.utils.UmengPointUtils
import com.evdavo.whitepeachplanet.view.QaGuideView
import com.evdavo.whitepeachplanet.view.compose.BannerView
import com.evdavo.whitepeachplanet.view.compose.ClickableText
import com.evdavo.whitepeachplanet.view.compose.getGuideCallLocal
import com.evdavo.whitepeachplanet.view.compose.RadioSelectView
import com.evdavo.whitepeachplanet.view.compose.findTypeByName
import com.evdavo.whitepeachplanet.viewmodel.QuestionAnswerViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.drawablePainter
import evdavo.taobaibai.base.utils.debounceClickable
import evdavo.taobaibai.base.utils.noDoubleClickable
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.LogUtils
import java.net.URLEncoder

/**
 * 1v1提问解答页
 */
class QuestionAnswerActivity : BaseComposeViewModelActivity<QuestionAnswerViewModel>() {
    companion object {

        /**
         * The "SHOW_GUIDE" key must stay identical to the key read in readShowGuideExtra, or the
         * guide flag is lost.
         */
        fun createIntent(
            context: FragmentActivity,
            showGuide: Boolean = false
        ): Intent {
            return Intent(
                context,
                QuestionAnswerActivity::class.java
            ).apply {
                putExtra("SHOW_GUIDE", showGuide)
            }
        }

        /**
         * overridePendingTransition runs right after startActivity so the chosen enter/exit pair
         * applies to this launch; successEnter only switches between the two animation pairs.
         */
        @JvmStatic
        fun launch(
            context: FragmentActivity,
            showGuide: Boolean = false,
            successEnter: Boolean = false
        ) {
            context.startActivity(
                createIntent(
                    context,
                    showGuide
                )
            )

            if (successEnter) {
                context.overridePendingTransition(
                    R.anim.success_enter, R.anim.success_exit
                )
            } else {
                context.overridePendingTransition(
                    R.anim.open_enter, R.anim.open_exit
                )

            }

        }
    }


    /**
     * Set on the first showGuidePopup call and never set back to null in this class, so
     * showGuidePopup returns early for the rest of the activity's life once a popup has been
     * created.
     */
    var popupWindow: PopupWindow? = null

    // 当前选中的提问工具下标
    private val selectedToolIndex = mutableIntStateOf(0)
    /**
     * Holds the categories of the currently selected tool; renderToolList overwrites it and
     * renderTypeSelector draws one row per entry.
     */
    private val questionTypes = mutableStateOf<List<QuestionToolItem>>(emptyList())
    // 当前选中的问题类别下标
    private val selectedTypeIndex = mutableIntStateOf(0)

    /**
     * 是否显示引导
     */
    val showGuide by lazy {
        // Lazy, so the intent is read on first access and the value then stays fixed, even after
        // onNewIntent.
        readShowGuideExtra()
    }

    /**
     * Kept as one instance so onGuideDataChanged can cancel a pending post with removeCallbacks
     * before posting it again.
     */
    val guideRunnable = Runnable { tryShowGuide()

    }
    override fun getContentTheme() = com.evdavo.biz.R.drawable.bg_question_answer
    override fun getThemeTitleText() = "1V1问答"
    /**
     * Computed once; it hides the report button, drops the report key from the required guide keys
     * and leaves the report step out of the guide order.
     */
    val oppoChannel: Boolean by lazy {
        isOppoChannelCheck()
    }

    @Composable
    override fun renderPage() {
        // Null values are turned into an empty list or empty string, so renderContent and its
        // children never receive null.
        val bannerList = activeViewModel.bannerLiveData.value ?: emptyList()
        val goodsList = activeViewModel.toolListState.value ?: emptyList()
        val noticeData = activeViewModel.titleState.value ?: ""
        renderContent(
            bannerList = bannerList,
            goodsList = goodsList,
            noticeData = noticeData
        )
    }

    override fun initData() {
        // The event carries the tab name used in the guide URL; the !! throws if a null value is
        // ever emitted.
        observeLiveData(activeViewModel.selectEvent) {
            showGuideDialog(it!!)
        }
        activeViewModel.loadBannerGoods()
        // Fires each time a guide target reports new bounds, which can happen on every layout
        // pass.
        observeLiveData(activeViewModel.rectLiveData) {
            onGuideDataChanged(it)
        }
    }


    private fun isOppoChannelCheck(): Boolean {
        val channelValue = ChannelUtils.getInstance()
            .getChannel(this)
        return channelValue == ChannelEnum.oppo.value
    }


    private fun readShowGuideExtra(): Boolean {
        return intent.getBooleanExtra(
            "SHOW_GUIDE",
            false
        )

    }


    /**
     * Turns a guide step name back into a tool through findTypeByName; names that match no tool
     * are ignored.
     */
    private fun onGuideTypeSelected(type: String) {

        val item = findTypeByName(type)
        item?.let {
            activeViewModel.selectQaType(it)
        }

    }

    private fun onGuideDataChanged(map: Map<String, RectF>) {

        // Outside debug builds the guide only runs when the screen was launched with showGuide
        // true; debug builds skip this check.
        if (!DebugConstant.isDebug() && !showGuide) {
            return

        }
        // dismissGuidePopup sets guideEnabled to false, so once the guide is closed later position
        // updates do not restart it.
        if (!activeViewModel.guideEnabled) {
            return
        }

        // 所有引导区域都已上报位置后再展示引导
        val tools = activeViewModel.toolListState.value ?: emptyList()
        // Example: with tools "A" and "B" and oppoChannel false, the required keys are A, B, the
        // connection key, the type-list key and the report key, and all five must be in the map.
        // With oppoChannel true the report key is left out because that button is never drawn.
        val requiredKeys = tools.map { it.typeName } +
                QaGuideType.TOOL_CONNECTION.value +
                QaGuideType.TOOL_QUESTION_TYPE_LIST.value +
                (if (oppoChannel) emptyList() else listOf(QaGuideType.TOOL_REPORT.value))
        // The tools.isNotEmpty check keeps the guide from starting before the tool list arrives,
        // when only the fixed keys would be required.
        if (tools.isNotEmpty() && map.keys.containsAll(requiredKeys)) {

            // Removing and then re-posting restarts the 200 ms delay on each complete update, so
            // the popup opens once positions have stopped changing.
            window.decorView.removeCallbacks(guideRunnable)
            window.decorView.postDelayed(
                guideRunnable,
                200L
            )
        }

    }

    @Composable
    fun renderContent(
        bannerList: List<CommunityBanner>,
        goodsList: List<QuestionTool>,
        noticeData: String,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // weight(1f) lets the scroll area take the remaining height, which keeps the ask
            // button pinned below it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
                verticalArrangement = Arrangement.Top) {
                // The guard stops position callbacks from touching activeViewModel before it is
                // initialized, such as in the preview.
                val guideRectCall: (QaGuideType, RectF) -> Unit = { type, data ->
                    if (isViewModelInitialized()) {
                        activeViewModel.putRect(type, data)
                    }
                }
                // Composables further down that read getGuideCallLocal get this same callback, so
                // their bounds go into the same rect map.
                CompositionLocalProvider(getGuideCallLocal() provides guideRectCall) {
                    renderServiceButtons(guideRectCall)

                    renderBanners(bannerList)

                    renderToolList(goodsList)
                    renderTypeSelector(guideRectCall)


                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 10.dp,
                                end = 16.dp
                            ),
                    ) {
                        NoticeText(noticeData)
                    }
                }



            }
            renderAskButton()

        }


    }


    /**
     * With empty lists, renderBanners and renderToolList return at once and only the static parts
     * are drawn.
     */
    @Preview(showBackground = true)
    @Composable
    fun renderPreview() {
        renderContent(
            bannerList = emptyList(),
            goodsList = emptyList(),
            noticeData = ""
        )
    }
    @Composable
    fun renderTypeSelector(onRect: (QaGuideType, RectF) -> Unit) {
        Column(
            modifier = Modifier
                .padding(
                    start = 14.dp,
                    top = 12.dp,
                    end = 14.dp
                )
                .fillMaxWidth()
                .onGloballyPositioned {
                    // Reports under TOOL_QUESTION_TYPE_LIST, one of the fixed keys that
                    // onGuideDataChanged waits for.
                    onRect(
                        QaGuideType.TOOL_QUESTION_TYPE_LIST,
                        it.boundsInWindow().toAndroidRectF()
                    )
                },
            verticalArrangement = Arrangement.Top
        ) {
            SectionTitle(
                Modifier.padding(start = 2.dp, end = 2.dp, bottom = 2.dp),
                "选择咨询的问题类别")
            // The row index is stored in selectedTypeIndex; navigateToQuestionDetails later reads
            // it with getOrNull against the same selected tool's list.
            questionTypes.value.forEachIndexed { index, item ->
                Box(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .fillMaxWidth()
                        .height(74.dp)
                        .noDoubleClickable {
                            selectedTypeIndex.intValue = index
                        },
                ) {
                    AsyncImage(
                        model = item.typeNameImgUrl,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize(),
                        placeholder = painterResource(R.mipmap.ic_qa_type_placeholder),
                        error = painterResource(R.mipmap.ic_qa_type_placeholder),
                        contentScale = ContentScale.Crop
                    )

                    Image(
                        painter = painterResource(
                            id = if (selectedTypeIndex.intValue == index) {
                                R.mipmap.ic_type_selected
                            } else {
                                R.mipmap.ic_type_unselected
                            }),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(
                                end = 14.dp
                            )
                            .size(24.dp)
                            .align(Alignment.BottomEnd)
                    )


                }
            }
        }
    }

    @Composable
    fun renderBanners(list: List<CommunityBanner>) {
        // BannerView needs getActivity and the view model, so nothing is drawn until the view
        // model is set.
        if (!isViewModelInitialized()) {
            return
        }
        if (list.isEmpty()) {
            return
        }
        BannerView(
            activity = getActivity(),
            items = list,
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .height(calculateBannerHeight().dp),
            autoPlay = false
        )
    }

    @Composable
    fun renderToolList(
        list: List<QuestionTool>,
    ) {
        if (list.isEmpty()) {
            return
        }

        // The selected tool comes from qaTypeState: the first tool whose typeName matches,
        // otherwise index 0. Example: tools A, B, C with qaTypeState "C" give index 2; an unknown
        // name "Z" gives 0.
        val defaultSelectName =
            activeViewModel.qaTypeState.value.typeName
        selectedToolIndex.intValue =
            list.withIndex()
                .firstOrNull {
                    it.value.typeName == defaultSelectName
                }?.index ?: 0

        val selected = list[selectedToolIndex.intValue]
        // Copies the selected tool's categories into questionTypes, which renderTypeSelector
        // reads.
        questionTypes.value = selected.questionTypes
        val emuiDevice = ChannelEnum.huawei.value ==
                LoginUtils.getChannel()
        // 5 dp spacing on the huawei channel value, 19 dp otherwise; the same flag is also passed
        // to each RadioSelectView as checked.
        val toolSpacing = (if (emuiDevice) 5 else 19).dp
        // 刚好四个工具时均分一行
        val toolArrangement: Arrangement.Horizontal =
            list.takeIf { it.size == 4 }?.let { Arrangement.SpaceBetween }
                ?: Arrangement.spacedBy(toolSpacing, Alignment.Start)

        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp
                )
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                SectionTitle(
                    Modifier,
                    "选择提问工具")
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .noDoubleClickable {
                            // Tapping the hint row calls clearSelection on the view model.
                            activeViewModel.clearSelection()
                        }
                        .background(
                            PlanetTheme.colors.hintBackground,
                            RoundedCornerShape(19.dp)
                        )
                        .padding(horizontal = 7.5.dp, vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The hint names the selected tool through its questionName.
                    Text(
                        "什么类型的问题适合使用${selected.questionGoodsNames.questionName}解答",
                        color = PlanetTheme.colors.hintText,
                        fontSize = 12.sp
                    )

                    Image(
                        painter = drawablePainter(R.mipmap.ic_tool_guide_arrow),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .size(14.dp)
                    )

                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 9.dp),
                horizontalArrangement = toolArrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                list.forEachIndexed { index, tool ->
                    RadioSelectView(
                        selected = index == selectedToolIndex.intValue,
                        name = tool.typeName,
                        checked = emuiDevice,
                        goods = tool.questionGoodsNames,
                        onClick = { typeName ->
                            onToolTypeSelected(defaultSelectName, typeName)
                        })
                }
            }

        }
    }


    /**
     * Tapping the tool that is already selected keeps the category index and skips tracking.
     * Tapping a different tool resets the category to 0 and tracks it. Both paths call
     * selectQaType, which changes qaTypeState and so moves the selected index on the next
     * composition.
     */
    private fun onToolTypeSelected(defaultSelectName: String, typeName: String) {
        val item = findTypeByName(typeName)

        item?.let {
            if (defaultSelectName != typeName) {
                selectedTypeIndex.intValue = 0
                UmengPointUtils.trackQaTool(it)
            }

            activeViewModel.selectQaType(it)
        }
    }

    @Composable
    private fun SectionTitle(modifier: Modifier, text: String) {
        Text(
            text,
            modifier = modifier,
            color = PlanetTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    // The notice text from the view model's titleState.
    @Composable
    private fun NoticeText(text: String) {
        Text(
            text,
            modifier = Modifier
                .fillMaxWidth()
                .background(PlanetTheme.colors.tipBackground, RoundedCornerShape(8.dp))
                .padding(12.dp),
            color = PlanetTheme.colors.tipText,
            fontSize = 12.sp,
            lineHeight = 21.sp
        )
    }

    @Composable
    fun renderAskButton() {
        // Always enabled; the disabled text is the same label.
        ClickableText(
            modifier = Modifier.padding(
                horizontal = 16.dp, vertical = 8.dp
            ),
            text = "去提问",
            disabledText = "去提问",
            cornerRadius = 8.dp,
            verticalPadding = 8.dp,
            enabled = true,
            onClick = { navigateToQuestionDetails() }
        )
    }



    @Composable
    fun renderServiceButtons(onRect: (QaGuideType, RectF) -> Unit) {
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .height(65.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The connection image always reports TOOL_CONNECTION; only its drawable depends on
            // oppoChannel.
            Image(
                painter = drawablePainter(
                    if (!oppoChannel) {
                        R.mipmap.ic_connect_chat
                    } else {
                        R.mipmap.ic_connect_chat_oppo
                    }
                ),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f)
                    .debounceClickable {
                        openConnectChat()
                    }
                    .onGloballyPositioned {
                        onRect(
                            QaGuideType.TOOL_CONNECTION,
                            it.boundsInWindow().toAndroidRectF()
                        )
                    },
                contentScale = ContentScale.Crop
            )
            // The report image, and so the TOOL_REPORT bounds, exists only when oppoChannel is
            // false, matching the required keys in onGuideDataChanged.
            if (!oppoChannel) {
                Image(
                    painter = drawablePainter(
                        R.mipmap.ic_report
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .weight(1f)
                        .debounceClickable {
                            openReportPage()
                        }
                        .onGloballyPositioned {
                            onRect(
                                QaGuideType.TOOL_REPORT,
                                it.boundsInWindow().toAndroidRectF()
                            )
                        },
                    contentScale = ContentScale.Crop
                )
            }
        }
    }

    private fun tryShowGuide() {
        // The runnable runs 200 ms after posting, so the activity may already be finishing by
        // then; no popup is shown in that case.
        if (isFinishing) {
            return
        }

        // Uses the latest map in rectLiveData rather than the one that triggered the post.
        showGuidePopup(
            activeViewModel.rectLiveData.value
        )
    }

    private fun showGuidePopup(map: Map<String, RectF>?) {
        if (map == null) {
            return
        }
        if (popupWindow != null) {
            return
        }
        val view = QaGuideView(this)

        // Builds the guide step order: connection, then report unless oppoChannel, then each
        // tool's typeName in list order, then the type list. Example: oppoChannel false with tools
        // A and B gives connection, report, A, B, type list.
        val stageList = (activeViewModel.toolListState.value?.map {
            Pair(
                it.typeName,
                it.questionGoodsNames.questionName
            )
        } ?: listOf()).map {
            it.first
        }.let {

            if (oppoChannel) {
                listOf(QaGuideType.TOOL_CONNECTION.value) +
                        it +
                        listOf(QaGuideType.TOOL_QUESTION_TYPE_LIST.value)
            } else {
                listOf(QaGuideType.TOOL_CONNECTION.value) +
                        listOf(QaGuideType.TOOL_REPORT.value) +
                        it+
                        listOf(QaGuideType.TOOL_QUESTION_TYPE_LIST.value)

            }


        }


        val pairList =
            LinkedHashMap<String, Pair<RectF, String>>()

        // One entry per reported key, in the map's iteration order; a missing rect falls back to
        // an empty RectF. The paired display name is empty when the key is not a tool name.
        map
            .keys
            .forEach {
                    name ->

                    val second = (activeViewModel.toolListState.value?.map {

                        Pair(
                            it.typeName,
                            it.questionGoodsNames.questionName
                        )

                    } ?: listOf()).firstOrNull{
                        it.first == name
                    }?.second ?: ""
                pairList[name] = Pair(
                    map[name] ?: RectF(0f, 0f, 0f, 0f),
                    second
                )


            }



        // Only the rects go to setSteps, together with stageList as the order of the steps.
        view.setSteps(
            pairList.mapValues { it.value.first },
            stageList
        )

        // MATCH_PARENT in both directions makes the guide cover the whole window.
        popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Closing the guide both dismisses the popup and disables the guide for this view model.
        view.finishCall = {
            dismissGuidePopup()
        }

        // Each step name the guide view passes back selects that tool, so the tool row follows the
        // guide.
        view.nextCall = {
            onGuideTypeSelected(
                it
            )
        }

        popupWindow?.isOutsideTouchable = true
        // With clipping disabled the popup may extend past the screen bounds.
        popupWindow?.isClippingEnabled = false
        popupWindow?.animationStyle = com.evdavo.biz.R.style.GuidePopupAnimation
        popupWindow?.showAtLocation(
            view,
            Gravity.TOP,
            0,
            0
        )
    }

    /**
     * Dismissing a showing popup here keeps it from outliving the finishing activity; the close
     * animation pair is then applied.
     */
    override fun finish() {
        super.finish()
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }

        overridePendingTransition(
            R.anim.finish_enter,
            R.anim.finish_exit,
        )
    }


    /**
     * Uses the same tool and category indices the screen shows. It returns when the category index
     * is outside the selected tool's list, and writes the chosen category into
     * tool.questionToolItem before passing the tool on.
     */
    private fun navigateToQuestionDetails() {
        val list = activeViewModel.toolListState.value
        if (list.isEmpty()) {
            return
        }
        val tool = list[selectedToolIndex.intValue]
        val toolItem = tool.questionTypes.getOrNull(
            selectedTypeIndex.intValue
        ) ?: return
        tool.questionToolItem = toolItem

        QuestionDetailsActivity.start(
            this@QuestionAnswerActivity,
            tool,
            activeViewModel.purchaseNotesState.value
        )

        // The second argument is true when the tool has a non-empty horn label name.
        QuestionEventReport.reportHomepageToAskClick(
            tool.questionGoodsNames.questionName,
            tool.questionGoodsNames.questionHornLabelName.isNotEmpty(),
            tool.questionToolItem.typeName
        )


    }

    private fun openReportPage() {
        ReportActivity.start(this)
    }

    private fun openConnectChat() {
        ConnectChatActivity.start(this)
    }



    /**
     * The popup is dismissed but kept in popupWindow.
     */
    private fun dismissGuidePopup() {
        popupWindow?.dismiss()
        activeViewModel.guideEnabled = false
    }

    /**
     * s is the tab name placed in the guide page URL.
     */
    private fun showGuideDialog(s: String) {
        val url = buildGuideUrl(s)
        WebViewDialog(url).show(supportFragmentManager, "WebViewDialogFragment")
    }

    /**
     * 问答引导页地址
     */
    private fun buildGuideUrl(name: String): String {
        // Each tool becomes an object with productName and displayName. The list is serialized to
        // JSON and URL-encoded as UTF-8 so it survives as one query parameter.
        val sectionList = (activeViewModel.toolListState.value?.map {
            mapOf("productName" to it.typeName, "displayName" to it.questionGoodsNames.questionName)
        } ?: listOf())
        return "https://www.qa-app.example/terms/qa_guideV2.html?tab=${name}&sectionList=" + URLEncoder.encode(
            GsonUtils.toJson(sectionList),
            "UTF-8"
        )
    }

    // 按屏幕宽度（减去左右边距）与固定宽高比计算 banner 高度
    private fun calculateBannerHeight(): Float {
        // Subtracts 32 dp for the 16 dp margins on each side. Example: a 392 dp wide screen gives
        // 360 dp, and 360 / 5.532258 is about 65.07 dp.
        val width =
            screenWidth().px2dp(this).minus(32)

        return width.div(5.532258F).apply {
            LogUtils.debug("QuestionAnsActivity.calculateBannerHeight: $this")
        }

    }

    /**
     * Selects the first tool and resets the category to 0; does nothing when the list is empty or
     * findTypeByName finds no match.
     */
    fun selectFirstToolType() {
        val item = activeViewModel.toolListState.value
        if (item.isNotEmpty()) {
            val first = item[0]
            findTypeByName(
                first.typeName
            )?.let {
                selectedTypeIndex.intValue = 0
                activeViewModel.selectQaType(it)

            }

        }

    }

    /**
     * A new launch of the existing activity returns the selection to the first tool. showGuide
     * keeps the value it read at first access.
     */
    override fun onNewIntent(
        intent: Intent
    ) {
        super.onNewIntent(intent)

        selectFirstToolType()
    }


}
