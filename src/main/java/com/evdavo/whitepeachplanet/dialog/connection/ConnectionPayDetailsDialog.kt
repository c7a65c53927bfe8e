/*
 * Shows a Compose payment sheet for a voice connection with a paid astrologer: the user picks
 * per-minute or single-session billing, sees the price, the usage notice and their wallet balance,
 * accepts the service agreement and submits the order. newInstance packs the order request and
 * session id into the fragment arguments, and lazy properties read them back. onDialogViewCreated
 * starts the price and wallet loads and subscribes to the order-result and recharge events of
 * ConnectionManagerViewModel. Content turns the LiveData into Compose state and builds the
 * sections from it. The pay button leads through onPayClick to submitOrder, and the view model's
 * orderResultEvent then closes the dialog.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.WebViewActivity
import com.evdavo.whitepeachplanet.dialog.RechargeDialogFragment
import androidx.fragment.app.viewModels
import com.evdavo.whitepeachplanet.model.entity.WalletBean
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerConnectionPrice
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceOrderRequest
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceOrderResult
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.viewmodel.ConnectionManagerViewModel
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClick
import evdavo.taobaibai.base.widget.SpanTextView
import evdavo.taobaibai.net.utils.GsonUtils

/**
 * Three Compose state fields drive the dialog: deductionType (the selected tab), agreed (the
 * checkbox) and displayedPrice. Each is read during composition, so changing one recomposes the
 * parts that read it.
 */
class ConnectionPayDetailsDialog : ComposeDialog() {

    companion object {
        const val TAG = "ConnectionPayDetailsDia"

        /**
         * Argument keys; newInstance writes them and the lazy properties voiceOrderRequest and
         * sessionId read them.
         */
        const val ARG_VOICE_ORDER_REQUEST = "voiceOrderRequest"
        const val ARG_SESSION_ID = "sessionId"

        /**
         * Values for the deductionType state; submitOrder maps them to the numeric codes the order
         * request carries, 0 for minute and 1 for single.
         */
        const val DEDUCTION_MINUTE = "minute"
        const val DEDUCTION_SINGLE = "single"

        /**
         * The request is stored as a Gson JSON string rather than as an object, so it can live in
         * the arguments Bundle and be rebuilt after the fragment is recreated.
         */
        fun newInstance(
            voiceOrderRequest: AstrologerVoiceOrderRequest,
            sessionId: String
        ): ConnectionPayDetailsDialog {
            return ConnectionPayDetailsDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_VOICE_ORDER_REQUEST, GsonUtils.toJson(voiceOrderRequest))
                    putString(ARG_SESSION_ID, sessionId)
                }
            }
        }
    }

    /** Optional result callback; invoked with the voice order result before the dialog is dismissed. */
    var resultCallback: ((AstrologerVoiceOrderResult) -> Unit)? = null

    /**
     * Parsed from arguments once, on first access. submitOrder writes into this same instance
     * before each submission, so every order sent from this dialog reuses it.
     */
    private val voiceOrderRequest: AstrologerVoiceOrderRequest by lazy {
        val json = arguments?.getString(ARG_VOICE_ORDER_REQUEST).orEmpty()
        GsonUtils.fromJson(json, AstrologerVoiceOrderRequest::class.java)
    }
    /**
     * orEmpty turns a missing argument into an empty string, so the view model always receives a
     * non-null value.
     */
    private val sessionId: String by lazy { arguments?.getString(ARG_SESSION_ID).orEmpty() }
    /**
     * viewModels() scopes the view model to this dialog fragment, so the price, wallet and event
     * LiveData live and die with the dialog.
     */
    private val viewModel: ConnectionManagerViewModel by viewModels()

    /**
     * Starts on per-minute billing. The tabs in ConnectionTitle change it, and ConnectionPriceCard
     * reads it to choose which price to show.
     */
    internal var deductionType by mutableStateOf(DEDUCTION_MINUTE)
    /**
     * Changed only by toggleAgreement and by agreeAndSubmit; onPayClick reads it to decide whether
     * the agreement dialog is needed first.
     */
    private var agreed by mutableStateOf(false)

    // Price of the currently selected deduction type.
    private val displayedPrice = mutableIntStateOf(0)

    /**
     * Both loads start before the observers are attached; the observers are bound to this
     * fragment's lifecycle, so they stop when the dialog goes away.
     */
    override fun onDialogViewCreated() {
        viewModel.getAstrologerPrice(sessionId)
        viewModel.getWalletInfo()
        // A finished order closes the dialog, whether or not a callback was set.
        viewModel.orderResultEvent.observe(this) { result ->
            resultCallback?.invoke(result)
            dismiss()
        }
        // When the view model reports that coins are short, a recharge sheet opens for that
        // amount. Once it completes, getWalletInfo runs again, and the new balance reaches
        // WalletPaymentCard through walletLiveData.
        viewModel.rechargeCoinEvent.observe(this) { amount ->
            RechargeDialogFragment.newInstance(amount.toString()) { _ ->
                viewModel.getWalletInfo(false)
            }.setProxy(viewModel).show(parentFragmentManager, "RechargeDialogFragment")
        }
    }

    /**
     * Opened only from onPayClick when the box is unchecked; CommonDialog runs onConfirm when the
     * user taps the OK button labelled with okText.
     */
    private fun showAgreementDialog(onConfirm: () -> Unit) {
        // The agreement title must match the text in content exactly for setupAgreementText to
        // turn it into a link.
        CommonDialog(requireActivity(), onConfirm).apply {
            title = "请阅读并同意以下条款"
            content = "是否同意《示例应用在线服务协议》并承诺理性对待服务内容"
            okText = "同意"
            // The binder hands the dialog's SpanTextView to setupAgreementText so the agreement
            // title inside content becomes clickable.
            contentBinder = ::setupAgreementText
            show()
        }
    }

    /**
     * The layout stacks three layers inside a fixed 450dp sheet. The title sits at 16dp top
     * padding plus 50dp height, so the scrolling column starts at 66dp. The column's 120dp bottom
     * padding lets its last card scroll clear of the 100dp pay bar, which overlays the bottom of
     * the sheet.
     */
    @Composable
    @Preview
    override fun Content() {
        // observeAsState yields null until the LiveData first emits, which is why the child
        // composables take nullable price and wallet values.
        val price = viewModel.priceEvent.observeAsState().value
        val wallet = viewModel.walletLiveData.observeAsState().value
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(450.dp)
                .background(
                    PlanetTheme.colors.dialogBackground,
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
        ) {
            ConnectionTitle(price)
            Column(
                modifier = Modifier
                    .padding(top = 66.dp)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(start = 16.dp, end = 16.dp, bottom = 120.dp)
            ) {
                ConnectionPriceCard(price)
                ConnectionNoticeCard()
                WalletPaymentCard(wallet)
            }
            AgreementAndPayBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(100.dp)
                    .background(PlanetTheme.colors.white)
                    .padding(horizontal = 16.dp)
            )
        }
    }

    @Composable
    fun ConnectionTitle(price: AstrologerConnectionPrice?) {
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .height(50.dp)
                .background(
                    PlanetTheme.colors.headerBackground,
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
        ) {
            // The two refs are chained end to start between the parent edges, so the tabs spread
            // across the header row and stay centred vertically.
            val (minuteTab, singleTab) = createRefs()
            Text(
                text = "按分钟计费",
                modifier = Modifier
                    .constrainAs(minuteTab) {
                        start.linkTo(parent.start)
                        end.linkTo(singleTab.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .noDoubleClick(onClick = { deductionType = DEDUCTION_MINUTE }),
                color = if (deductionType == DEDUCTION_MINUTE) PlanetTheme.colors.primary else PlanetTheme.colors.textSecondary,
                fontSize = 15.sp
            )
            Text(
                text = "单次连线",
                modifier = Modifier
                    .constrainAs(singleTab) {
                        start.linkTo(minuteTab.end)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .noDoubleClick(onClick = { deductionType = DEDUCTION_SINGLE }),
                color = if (deductionType == DEDUCTION_SINGLE) PlanetTheme.colors.primary else PlanetTheme.colors.textSecondary,
                fontSize = 15.sp
            )
        }
    }

    @Composable
    fun ConnectionPriceCard(price: AstrologerConnectionPrice?) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(62.dp)
                    .background(
                        PlanetTheme.colors.white,
                        RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
                    )
            ) {
                Text(
                    text = "连线消耗",
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.CenterStart),
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
                Row(
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .align(Alignment.CenterEnd),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.mipmap.ic_coin),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                    // Until the price loads, only the coin icon is shown in this row.
                    if (price != null) {
                        // The number and the trailing "min" label form the price text. For
                        // example, perMinutePrice 5 renders "5/min", while fixedPrice 30 with
                        // fixedDuration 20 renders "30/20min".
                        val priceText: String = if (deductionType == DEDUCTION_MINUTE) {
                            // Written during composition; a null price field stores 0 here.
                            displayedPrice.intValue = price.perMinutePrice ?: 0
                            "${price.perMinutePrice}/"
                        } else {
                            displayedPrice.intValue = price.fixedPrice ?: 0
                            "${price.fixedPrice}/${price.fixedDuration}"
                        }
                        Text(
                            text = priceText,
                            modifier = Modifier.padding(start = 4.dp),
                            color = PlanetTheme.colors.primary,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Text(
                            text = "min",
                            color = PlanetTheme.colors.primary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun ConnectionNoticeCard() {
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .background(PlanetTheme.colors.white, RoundedCornerShape(12.dp))
                .padding(start = 16.dp, top = 11.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Text(
                text = "连线须知",
                modifier = Modifier.padding(bottom = 11.dp),
                color = PlanetTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = buildAnnotatedString {
                    append("1、\u2005需确认自己是成年人。")
                    append("\n2、需确认自己无精神疾病和自杀倾向，如有请立即就医。")
                    append("\n3、需知悉当前咨询服务不具备诊断与治疗功能，不具备医学指导意义。")
                    append("\n4、需知悉任何人的任何建议或言论，仅供参考，需自行谨慎判断。")
                    append("\n5、需知悉达人言论是基于自身知识储备和个人生活经验所得，对特定内容进行二次分析或内容演绎时，会存在较明显个体差异，不具备现实决策意义，平台对达人关乎未来的言论不做任何承诺或担保，请理性消费。")
                    append("\n6、账户内余额须满足")
                    // The two cost phrases in item 6 use the highlight colour at the same 13sp
                    // size as the body text.
                    withStyle(
                        SpanStyle(
                            color = PlanetTheme.colors.textHighlight,
                            fontSize = 13.sp
                        )
                    ) {
                        append("单次连线消耗")
                    }
                    append("或")
                    withStyle(
                        SpanStyle(
                            color = PlanetTheme.colors.textHighlight,
                            fontSize = 13.sp
                        )
                    ) {
                        append("按分钟计费10min")
                    }
                    append("连线消耗，否则无法连线。")
                    append("\n7、连线不允许发起退款，如有疑问请联系客服。")
                },
                color = PlanetTheme.colors.textContent,
                fontSize = 13.sp,
                lineHeight = 21.sp
            )
        }
    }

    @Composable
    fun WalletPaymentCard(bean: WalletBean?) {
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .background(PlanetTheme.colors.white, RoundedCornerShape(12.dp))
                .padding(start = 16.dp, top = 11.dp, end = 16.dp)
        ) {
            Text(
                text = "订单支付",
                modifier = Modifier.padding(bottom = 11.dp),
                color = PlanetTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_wallet_pay),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = "钱包支付",
                    modifier = Modifier.padding(start = 32.dp),
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 15.sp
                )
                // The balance is read through the nullable bean, so this text updates each time
                // walletLiveData emits, including after a recharge.
                Text(
                    text = "可用余额: ${bean?.balance}",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp),
                    color = PlanetTheme.colors.textSecondary,
                    fontSize = 15.sp
                )
            }
        }
    }

    @Composable
    fun AgreementAndPayBar(modifier: Modifier) {
        Column(
            modifier = modifier
        ) {
            // The whole row, icon and text included, toggles the checkbox state.
            Row(
                modifier = Modifier
                    .padding(top = 11.dp)
                    .fillMaxWidth()
                    .noDoubleClick(onClick = ::toggleAgreement),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(
                        if (agreed) R.mipmap.ic_agreement_checked else R.mipmap.ic_agreement_unchecked
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(18.dp)
                )
                Text(
                    text = "同意",
                    modifier = Modifier.padding(start = 2.dp),
                    color = PlanetTheme.colors.textSecondary,
                    fontSize = 12.sp
                )
                // The agreement title has its own click handler, which opens the agreement page in
                // a WebView.
                Text(
                    text = "《示例应用在线服务协议》",
                    modifier = Modifier.noDoubleClick(onClick = ::openServiceAgreement),
                    color = PlanetTheme.colors.textLink,
                    fontSize = 12.sp
                )
                Text(
                    text = "承诺理性对待服务内容",
                    color = PlanetTheme.colors.textSecondary,
                    fontSize = 12.sp
                )
            }
            // wrapContentHeight placed after the fixed 44dp height centres the text vertically
            // inside the coloured button area.
            Text(
                text = "付费连线",
                modifier = Modifier
                    .padding(top = 14.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(
                        PlanetTheme.colors.primary,
                        RoundedCornerShape(8.dp)
                    )
                    .wrapContentHeight()
                    .noDoubleClick(onClick = ::onPayClick),
                color = PlanetTheme.colors.white,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * The tick icon in AgreementAndPayBar reads agreed, so it redraws on each toggle.
     */
    private fun toggleAgreement() {
        agreed = !agreed
    }

    private fun openServiceAgreement() {
        WebViewActivity.start(
            requireContext(),
            "示例应用在线服务协议",
            "https://www.service.example/terms/onlineServiceAgreement.html"
        )
    }

    /**
     * Paying without agreeing first opens the agreement dialog; confirming there both ticks the
     * box and submits, so no second tap is needed.
     */
    private fun onPayClick() {
        if (!agreed) {
            showAgreementDialog(::agreeAndSubmit)
        } else {
            submitOrder()
        }
    }

    /**
     * agreed is set before submitting so the checkbox shows as ticked while the order is in
     * flight.
     */
    private fun agreeAndSubmit() {
        agreed = true
        submitOrder()
    }

    private fun submitOrder() {
        // The chosen tab is written into the parsed request just before submission, so the tab
        // selected at tap time is the one sent.
        voiceOrderRequest.deductionType = if (deductionType == DEDUCTION_MINUTE) 0 else 1
        // The outcome returns through orderResultEvent, which onDialogViewCreated observes; a
        // shortfall in coins returns through rechargeCoinEvent.
        viewModel.createOrderByVoice(voiceOrderRequest)
    }

    /**
     * Link clicks are enabled first, and then the agreement title is marked as a link using the
     * agreement_link colour. Any link tap opens the same page as openServiceAgreement, since the
     * listener ignores which link was hit.
     */
    private fun setupAgreementText(tv: SpanTextView) {
        tv.enableLinkClick(true)
        tv.addLinkText(
            "《示例应用在线服务协议》",
            "agreement",
            false,
            ContextCompat.getColor(requireContext(), com.evdavo.biz.R.color.agreement_link)
        )
        tv.setOnTextLinkClickListener { _, _, _, _ ->
            WebViewActivity.start(
                requireContext(),
                "示例应用在线服务协议",
                "https://www.service.example/terms/onlineServiceAgreement.html"
            )
        }
    }
}
