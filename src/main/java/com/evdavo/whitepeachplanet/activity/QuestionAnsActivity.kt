/*
 * Runs a Compose screen where the user enters a question and a description, picks a tool, submits
 * an order, and pays in a wallet dialog. initData connects view-model LiveData to the screen. An
 * order result opens the wallet dialog, and a payment result closes it and opens the success
 * screen. Measured bounds of on-screen elements schedule a guide popup, and emitted tool names
 * open a web dialog. renderGuideOverlay passes each element's window bounds to the view model
 * through a composition local. Once enough bounds have arrived, showGuideOverlay lays a
 * full-screen PopupWindow over the window, and finish dismisses it.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Intent
import android.graphics.RectF
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.connection.ConnectChatActivity
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.dialog.WalletDialogFragment
import com.evdavo.whitepeachplanet.dialog.WebViewDialog
import com.evdavo.whitepeachplanet.ext.pxToDpInt
import com.evdavo.whitepeachplanet.ext.screenWidth
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.IntentionUser
import com.evdavo.whitepeachplanet.model.enums.QaGuideType
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.view.QaGuideView
import com.evdavo.whitepeachplanet.view.compose.BannerView
import com.evdavo.whitepeachplanet.view.compose.clickableText
import com.evdavo.whitepeachplanet.view.compose.findToolType
import com.evdavo.whitepeachplanet.view.compose.getGuideCallLocal
import com.evdavo.whitepeachplanet.view.compose.renderQuestionPage
import com.evdavo.whitepeachplanet.view.compose.showWalletDialog
import com.evdavo.whitepeachplanet.view.compose.SelectToolView
import com.evdavo.whitepeachplanet.viewmodel.QuestionViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.loadPainter
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils

class QuestionAnsActivity : BaseComposeViewModelActivity<QuestionViewModel>() {
    /**
     * Read lazily from the launching intent and false when the extra is absent; outside debug
     * builds the guide observer does nothing unless this is true.
     */
    val isShowGuide: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_SHOW_GUIDE, false)
    }

    /**
     * Fetched from the application-level view model on first access only, then cached; it may be
     * null and is passed as is to createOrderByQuestion on submit.
     */
    val intentionUser: IntentionUser? by lazy {
        (Utils.getApp() as App<*>).viewModel.getIntentionUser()
    }

    /**
     * Held so the payResult observer can close the dialog that the createResult observer opened.
     */
    private var walletDialog: WalletDialogFragment? = null
    /**
     * Assigned only in showGuideOverlay and never set back to null here, so its presence stops any
     * second guide from being built for this activity instance.
     */
    var popupWindow: PopupWindow? = null
    /**
     * A single shared instance, so removeCallbacks can cancel an earlier post. It reads
     * guideRectsLive when it runs, not when it was posted, and skips the popup once the activity
     * is finishing.
     */
    val showGuideRunnable = Runnable {
        if (!isFinishing) {
            showGuideOverlay(activeViewModel.guideRectsLive.value)
        }
    }

    companion object {
        const val EXTRA_SHOW_GUIDE = "SHOW_GUIDE"
        const val EXTRA_DATA = "DATA"

        /**
         * Sets only the show-guide extra; start and any other caller share this one intent shape.
         */
        fun createIntent(context: FragmentActivity, showGuide: Boolean = false): Intent {
            val intent = Intent(context, QuestionAnsActivity::class.java)
            intent.putExtra(EXTRA_SHOW_GUIDE, showGuide)
            return intent
        }

        /**
         * The transition is overridden right after startActivity so it applies to this launch;
         * immediately selects the alternate open animation pair.
         */
        @JvmStatic
        fun start(context: FragmentActivity, showGuide: Boolean = false, immediately: Boolean = false) {
            context.startActivity(createIntent(context, showGuide))
            if (immediately) {
                context.overridePendingTransition(
                    R.anim.open_enter_alt, R.anim.open_exit_alt
                )
            } else {
                context.overridePendingTransition(
                    R.anim.open_enter,
                    R.anim.open_exit
                )
            }
        }
    }

    @Composable
    override fun renderPage() {
        renderContentPreview()
    }

    override fun getContentTheme(): Int = com.evdavo.biz.R.drawable.bg_content_theme

    override fun getThemeTitleText(): String {
        return "1V1问答"
    }

    /**
     * getBanner is requested first, then the observers are registered on the same view model.
     */
    override fun initData() {
        activeViewModel.apply {
            getBanner()
            observeLiveData(createResult) {
                // The returned fragment is kept in walletDialog; the callback reports the payment
                // for the order just created.
                walletDialog = showWalletDialog(
                    it.finalPrice,
                    this@QuestionAnsActivity,
                    this,
                    true,
                    purchaseNotes.value as String
                ) {
                    // A missing third type is reported as an empty string rather than skipped.
                    val thirdType = it.goodsSku.thirdType?.typeName ?: ""
                    questionReportPay(thirdType, it.id)
                }
            }
            observeLiveData(payResult) {
                walletDialog?.dismiss()
                // The order id comes from the latest createResult; with none, an empty id is
                // passed on.
                val payId = createResult.value?.id ?: ""
                ReportOrderPaySuccessActivity.launch(
                    this@QuestionAnsActivity,
                    payId,
                    it.first,
                    1
                )
            }
            observeLiveData(guideRectsLive) {
                // Debug builds always continue, so the guide can be exercised without the intent
                // extra.
                if (!DebugConstant.isDebug() && !isShowGuide) {
                    return@observeLiveData
                }
                // rectsEnabled is cleared by the guide's finish callback, which ends all further
                // scheduling.
                if (!rectsEnabled) {
                    return@observeLiveData
                }
                // Counts collected rects against the number of tools, with a null tool list
                // counting as zero. For example, with 3 tools nothing is scheduled at 2 rects, but
                // the third rect of any type schedules the guide.
                if (it.size >= this.toolItemsState.value?.size ?: 0) {
                    // Remove-then-post debounces: each new rect in a burst restarts the 200 ms
                    // wait, so the guide shows 200 ms after the last update.
                    window.decorView.removeCallbacks(showGuideRunnable)
                    window.decorView.postDelayed(showGuideRunnable, 200L)
                }
            }

            // Each emitted name opens a new dialog whose URL carries that name as the tab.
            observeLiveData(toolName) {
                WebViewDialog(buildGuideUrl(it)).show(
                    supportFragmentManager,
                    "WebViewDialogFragment"
                )
            }
        }
    }

    /**
     * Provides currentCall through the composition local so that descendants reading
     * getGuideCallLocal report bounds into the same view-model map as the two images below.
     */
    @Composable
    fun renderGuideOverlay() {
        Box {
            val currentCall: (QaGuideType, RectF) -> Unit = { type: QaGuideType, data: RectF ->
                activeViewModel.putGuideRect(type, data)
            }
            CompositionLocalProvider(getGuideCallLocal() provides currentCall) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier
                            .height(65.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onGloballyPositioned fires again whenever the image moves, so the stored
                        // rect follows scrolling and re-layout in window coordinates.
                        Image(
                            painter = loadPainter(id = R.mipmap.ic_qa_connection),
                            contentDescription = "",
                            modifier = Modifier
                                .weight(1f)
                                .noDoubleClickableModifierWithDefaults {
                                    ConnectChatActivity.launch(this@QuestionAnsActivity)
                                }
                                .onGloballyPositioned { coordinates ->
                                    val rectF =
                                        coordinates.boundsInWindow().toAndroidRectF()
                                    currentCall(
                                        QaGuideType.TOOL_CONNECTION,
                                        rectF
                                    )
                                },
                            contentScale = ContentScale.FillBounds
                        )
                        Image(
                            painter = loadPainter(id = R.mipmap.ic_qa_report),
                            contentDescription = "",
                            modifier = Modifier
                                .weight(1f)
                                .noDoubleClickableModifierWithDefaults {
                                    ReportActivity.start(this@QuestionAnsActivity)
                                }
                                .onGloballyPositioned { coordinates ->
                                    val rectF =
                                        coordinates.boundsInWindow().toAndroidRectF()
                                    currentCall(
                                        QaGuideType.TOOL_REPORT,
                                        rectF
                                    )
                                },
                            contentScale = ContentScale.FillBounds
                        )
                    }
                    // Emits nothing until banners arrive, so the question area shifts down when
                    // they load.
                    renderBanner()
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp)
                    ) {
                        // The callback only stores the flag in toastEnabled; renderQuestionPage
                        // decides when to call it.
                        renderQuestionPage(
                            activeViewModel.examples.value,
                            activeViewModel.templates.value,
                            activeViewModel.question,
                            activeViewModel.description
                        ) { e ->
                            activeViewModel.toastEnabled = e
                        }
                        SelectToolView(activeViewModel)
                    }
                }
            }
        }
    }

    @Composable
    @Preview(showBackground = true)
    fun renderContentPreview() {
        // The weighted scroll column takes the remaining height, keeping the submit button pinned
        // below the scrolled content.
        Column(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                renderGuideOverlay()
            }
            // The button is hidden until the tool list is non-empty, so submission waits for tools
            // to load.
            val tools = activeViewModel.toolItemsState.value ?: emptyList()
            if (tools.isNotEmpty()) {
                renderSubmitButton()
            }
        }
    }

    @Composable
    fun renderBanner() {
        // observeAsState recomposes when the list changes; a null or empty list renders no banner
        // at all.
        val items = activeViewModel.bannerList.observeAsState().value ?: emptyList()
        if (items.isEmpty()) {
            return
        }
        // Auto-play is off; the height comes from calculateBannerHeight so the banner keeps a
        // fixed aspect ratio.
        BannerView(
            activity = getActivity(),
            items = items,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(calculateBannerHeight().dp),
            autoPlay = false,
        )
    }

    @Composable
    fun renderSubmitButton() {
        // The click checks run in order: question, then description, then tool data. The first
        // failure shows a toast and returns without creating an order.
        clickableText(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            text = "\u63D0\u4EA4",
            disabledText = "\u63D0\u4EA4",
            cornerRadius = 8.dp,
            verticalPadding = 8.dp,
            enabled = true,
            onClick = {
                if (activeViewModel.question.value.isNullOrEmpty()) {
                    "请输入想要咨询的问题".showToastWithDefaults()
                    return@clickableText
                }
                if (activeViewModel.description.value.isNullOrEmpty()) {
                    "请输入现状描述".showToastWithDefaults()
                    return@clickableText
                }
                activeViewModel.request?.apply {
                    // When request is null this check is skipped entirely; otherwise the order
                    // needs at least one of dice, cards or user profiles.
                    if (dices.isNullOrEmpty() && cards.isNullOrEmpty() && userProfiles.isNullOrEmpty()) {
                        // The when has no else branch, so it names every value of QaToolTypeEnums,
                        // and each tool type gets its own prompt.
                        val msg = when (activeViewModel.qaToolType) {
                            QaToolTypeEnums.TOOL_SINGLE_ASTROLABE,
                            QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> "请选择档案"

                            QaToolTypeEnums.TOOL_DICES -> "正在投掷，请稍后提交"
                            QaToolTypeEnums.TOOL_CARDS -> "请抽取卡片"
                        }
                        msg.showToastWithDefaults()
                        return@clickableText
                    }
                }
                activeViewModel.createOrderByQuestion(intentionUser)
            }
        )
    }

    /**
     * Subtracts 32 dp for the 16 dp padding on each side, then divides by the banner's
     * width-to-height ratio. For example, a 392 dp wide screen gives (392 − 32) / 5.532258 ≈ 65.07
     * dp.
     */
    fun calculateBannerHeight(): Float {
        return ((this.screenWidth.pxToDpInt(this) - 32) / 5.532258f).also {
            LogUtils.debug("QuestionAnsActivity.calculateBannerHeight: $it")
        }
    }

    /**
     * The current time in milliseconds makes each generated URL differ from the previous one.
     */
    fun buildGuideUrl(tab: String) =
        "https://www.qa-service.example/terms/qa_guide.html?tab=$tab&time=${System.currentTimeMillis()}"

    /**
     * The popup is dismissed here so it does not stay attached after the activity's window goes
     * away; the closing animation is set after super.finish.
     */
    override fun finish() {
        super.finish()
        if (popupWindow != null && popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        overridePendingTransition(R.anim.finish_enter, R.anim.finish_exit)
    }

    /**
     * Returns early with no rect map or when a popup already exists, so repeated runnable posts
     * create at most one guide.
     */
    fun showGuideOverlay(map: Map<String, RectF>?) {
        map ?: return
        if (popupWindow != null) return
        val qaGuideView = QaGuideView(this)
        // Step order is input first, then each tool's type name in list order, then connection and
        // report; setSteps pairs these keys with the rect map.
        val steps: List<String> =
            listOf(QaGuideType.TOOL_INPUT.type) +
                    (activeViewModel.toolItemsState.value?.map { it.typeName } ?: emptyList()) +
                    listOf(QaGuideType.TOOL_CONNECTION.type) +
                    listOf(
                        QaGuideType.TOOL_REPORT.type
                    )
        qaGuideView.setSteps(map, steps)
        popupWindow = PopupWindow(
            qaGuideView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Clearing rectsEnabled makes the guideRectsLive observer ignore later rect updates, so
        // the guide is not scheduled again.
        qaGuideView.finishCall = {
            popupWindow?.dismiss()
            activeViewModel.rectsEnabled = false
        }
        // Steps that findToolType resolves to a tool type are deselected in the view model; other
        // steps do nothing here.
        qaGuideView.nextCall = {
            it.findToolType()?.apply {
                activeViewModel.deselectToolType(this)
            }
        }
        // Touches outside the popup's content area reach the popup rather than falling through.
        popupWindow?.isOutsideTouchable = true
        // With clipping off, the full-screen popup placed at the decor view's top-left lines up
        // with the window coordinates from boundsInWindow.
        popupWindow?.isClippingEnabled = false
        popupWindow?.animationStyle = com.evdavo.biz.R.style.GuidePopupAnimation
        popupWindow?.showAtLocation(window.decorView, Gravity.TOP, 0, 0)
    }
}
