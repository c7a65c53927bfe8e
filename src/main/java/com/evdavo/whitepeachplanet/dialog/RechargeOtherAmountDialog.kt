/*
 * Shows a Compose dialog on a white panel with rounded top corners, where the user types a custom
 * diamond amount, sees its price, accepts a recharge agreement and pays through one of two
 * IPaymentStrategy instances built by PayStrategyFactory. newInstance puts the balance and
 * needed-amount strings into the arguments. Content copies them into Compose state and shows the
 * balance row only when a balance was given. Each keystroke updates rechargeAmount, amountValid
 * and priceText together, and these three states set both the look and the click checks of the two
 * pay buttons. onDialogViewCreated subscribes to the ALIPAY strategy's pay status, so that success
 * closes the dialog and failure opens a reusable error hint.
 */
package com.evdavo.whitepeachplanet.dialog

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.evdavo.umeng.UmengClient
import com.evdavo.whitepeachplanet.activity.CustomerServiceActivity
import com.evdavo.whitepeachplanet.activity.WebViewActivity
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import androidx.fragment.app.viewModels
import com.evdavo.whitepeachplanet.model.entity.PayRequest
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.pay.IPaymentStrategy
import com.evdavo.whitepeachplanet.pay.PayEnum
import com.evdavo.whitepeachplanet.pay.PayStrategyFactory
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.ui.dialog.CommonHintDialog
import com.evdavo.whitepeachplanet.viewmodel.MyWalletModel
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.base.widget.SpanTextView

/**
 * Runs as a ComposeDialog fragment. It should be built through newInstance so that the balance and
 * needed-amount arguments are present, since the lazy argument readers fall back to empty strings
 * without them.
 */
class RechargeOtherAmountDialog : ComposeDialog() {
    /**
     * Fragment-scoped wallet view model, handed to PayStrategyFactory for both payment strategies.
     */
    private val walletModel: MyWalletModel by viewModels()

    /**
     * Text for the balance row, set from balanceArg each time Content composes.
     */
    private val balanceText = mutableStateOf("")
    /**
     * Text for the still-to-recharge figure, set from rechargeNumArg each time Content composes.
     */
    private val remainingText = mutableStateOf("")
    /**
     * Raw text of the amount field, kept exactly as typed. startPay parses it with toInt, so it is
     * only sent after amountValid has confirmed that it parses.
     */
    private val rechargeAmount = mutableStateOf("")
    /**
     * Whether the agreement is accepted. The footer image toggles it, and the agreement dialog
     * callback sets it to true before paying.
     */
    private val agreementChecked = mutableStateOf(false)
    /**
     * True only when rechargeAmount parses to an Int that is at least 10 and divisible by 10. It
     * gates both pay buttons and switches their colours, icons and labels.
     */
    private val amountValid = mutableStateOf(false)
    /**
     * Price string shown on the pay buttons, or empty when the amount is invalid.
     */
    private val priceText = mutableStateOf("")

    /**
     * Read once on first access. A missing arguments bundle or key gives an empty string, which
     * hides the balance row in Content.
     */
    private val balanceArg: String by lazy {
        arguments?.getString(BALANCE_KEY) ?: ""
    }

    /**
     * Needed-amount string from the arguments, with an empty string when it is absent.
     */
    private val rechargeNumArg: String by lazy {
        arguments?.getString(RECHARGE_NUM_KEY) ?: ""
    }

    /**
     * Built on first use with requireActivity(), so it must not be touched before the fragment is
     * attached. onDialogViewCreated is the first place that uses it.
     */
    private val alipayStrategy: IPaymentStrategy by lazy {
        PayStrategyFactory.createStrategy(requireActivity(), walletModel, PayEnum.ALIPAY)
    }

    /**
     * Built only when startPay first runs with WECHATPAY, also through requireActivity().
     */
    private val wechatStrategy: IPaymentStrategy by lazy {
        PayStrategyFactory.createStrategy(requireActivity(), walletModel, PayEnum.WECHATPAY)
    }

    /**
     * Assigned in onDialogViewCreated and again in startPay for whichever payment was chosen.
     */
    private lateinit var currentPayStrategy: IPaymentStrategy

    /**
     * Caller hook, invoked once on a true pay status just before the dialog dismisses itself.
     */
    var onPayDoneListener: (() -> Unit)? = null

    /**
     * Created on the first failure and reused for later ones. Its text tells the user to restart
     * the app and check the wallet balance, and to contact customer service if the money has still
     * not arrived.
     */
    private val errorHintDialog: CommonHintDialog by lazy {
        CommonHintDialog(requireContext()) {}.apply {
            title = "充值异常"
            content = (
                "抱歉充值出现异常,您可以尝试重新启动APP并再次查看您的钱包余额,若仍" +
                        "未到账请联系客服为您进行处理"
            )
        }
    }

    /**
     * Sets the default strategy and subscribes to pay status. The observer is tied to this
     * fragment's lifecycle, so it stops receiving when the fragment is destroyed.
     */
    override fun onDialogViewCreated() {
        currentPayStrategy = alipayStrategy
        // Only the ALIPAY strategy's status is observed here.
        alipayStrategy.getPayStatus().observe(this) {
            // On true: a success toast, a "pay_success" analytics event, the listener, and then
            // dismiss.
            if (it) {
                showToastWithDefaults("支付成功")
                UmengClient.onEvent(requireContext(), "pay_success")
                onPayDoneListener?.invoke()
                dismiss()
            } else {
                // On false, logs "pay_fail" and shows the shared error hint. The dialog stays open
                // so that the user can retry.
                UmengClient.onEvent(requireContext(), "pay_fail")
                errorHintDialog.show()
            }
        }
    }

    /**
     * Fills the agreement dialog's text view. It turns the agreement string resource into a
     * clickable link whose tag is "agreement".
     */
    private fun bindAgreementText(view: SpanTextView) {
        // Link clicks are turned on before spans are added, so that clicks reach the listener set
        // below.
        view.enableLinkClick(true)
        val linkColor =
            ContextCompat.getColor(requireContext(), com.evdavo.biz.R.color.f)
        // The last argument passes the theme link colour read just above into the span.
        view
            .addLinkSpan(
                getString(com.evdavo.whitepeachplanet.R.string.o3),
                "agreement",
                false,
                linkColor
            )
        // The listener matches on the span data tag, so the tag string here must stay equal to the
        // one given to addLinkSpan.
        view.setOnTextLinkClickListener { _, _, _, data ->
            if (data == "agreement") {
                // Opens the recharge agreement page in WebViewActivity, titled "Diamond recharge
                // agreement".
                WebViewActivity
                    .start(
                        requireContext(),
                        "钻石充值协议",
                        "https://www.app.example/terms/RechargeAgreement.html"
                    )
            }
        }

    }

    /**
     * Two overlapping rows in one full-width Box. The balance is pinned to the start and the
     * needed amount to the end, each with the same currency icon. It is only composed when
     * balanceArg is not empty.
     */
    @Composable
    private fun drawBalanceRows() {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            // This row fixes the height at 54dp. The end row has no height of its own and is
            // centred vertically against it.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .height(54.dp)
                    .padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "余额：",
                    fontSize = 15.sp,
                    color = PlanetTheme.colors.secondaryTextColor,
                )
                Image(
                    painter = painterResource(id = com.evdavo.whitepeachplanet.R.mipmap.F8),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = balanceText.value,
                    modifier = Modifier.padding(start = 4.dp),
                    fontSize = 15.sp,
                    color = PlanetTheme.colors.primaryTextColor,
                )
            }

            // Right-aligned "still need to recharge" figure. Its icon is drawn at 24dp, against
            // 20dp in the balance row.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "还需充值：",
                    fontSize = 15.sp,
                    color = PlanetTheme.colors.secondaryTextColor,
                )
                Image(
                    painter = painterResource(id = com.evdavo.whitepeachplanet.R.mipmap.F8),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = remainingText.value,
                    modifier = Modifier.padding(start = 4.dp),
                    fontSize = 15.sp,
                    color = PlanetTheme.colors.primaryTextColor,
                )
            }
        }
    }

    /**
     * Large amount input with a trailing unit label, laid out with ConstraintLayout so that the
     * field takes all width left over by the label.
     */
    @Composable
    private fun renderInputField() {
        ConstraintLayout(
            modifier = Modifier
                .padding(top = 5.dp)
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 16.dp),
        ) {
            // The label gets its own reference so that the field's end can link to the label's
            // start.
            val (numsRef, descRef) = createRefs()
            // Each change stores the raw text first, then recomputes validity and price. The
            // buttons therefore always reflect the latest input.
            BasicTextField(
                value = rechargeAmount.value,
                onValueChange = {
                    rechargeAmount.value = it
                    // Only multiples of 10 can be paid; the price is shown for valid amounts
                    val number = it.toIntOrNull()
                    if (number != null && number >= 10 && number % 10 == 0) {
                        // Example: "120" parses to 120, which is at least 10 and has 120 % 10 ==
                        // 0, so the amount is valid and the price is 120 / 10 = "12.00".
                        amountValid.value = true
                        priceText.value = "%.2f".format((number.toFloat() / 10))
                    } else {
                        // Examples of invalid input: "15" fails the multiple test, "0" and "-10"
                        // fail the >= 10 test, and an empty string, "abc" or a value beyond Int
                        // range give null from toIntOrNull.
                        amountValid.value = false
                        priceText.value = ""
                    }
                },
                modifier = Modifier
                    .constrainAs(numsRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(descRef.start, margin = 10.dp)
                        // fillToConstraints makes the field stretch between the parent start and
                        // the label, leaving a 10dp gap before the label.
                        width = Dimension.fillToConstraints
                    },
                textStyle = TextStyle(
                    fontSize = 36.sp,
                    color = PlanetTheme.colors.primaryTextColor
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The placeholder hint ("enter the number of diamonds to recharge") is
                        // drawn only while the stored text is empty. innerTextField is still
                        // composed after it, so the cursor and typed text keep working.
                        if (rechargeAmount.value.isEmpty()) {
                            Text(
                                text = "请输入充值钻石数量",
                                fontSize = 20.sp,
                                color = PlanetTheme.colors.disabledColor
                            )
                        }
                        innerTextField()
                    }
                }
            )
            // Unit label for diamonds, pinned to the parent end and centred vertically.
            Text(
                text = "颗",
                modifier = Modifier
                    .constrainAs(descRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                fontSize = 20.sp,
                color = PlanetTheme.colors.primaryTextColor
            )
        }
    }

    /**
     * Two pay buttons that share the same three checks in the same order before calling startPay.
     * They differ only in the PayEnum, the colours, the icons and the label text.
     */
    @Composable
    private fun renderPaymentOptions() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The border colour switches to the WeChat border colour only while amountValid is
            // true.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .padding(top = 14.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .border(
                        1.dp,
                        if (amountValid.value) PlanetTheme.colors.wechatBorderColor else PlanetTheme.colors.disabledColor,
                        RoundedCornerShape(8.dp)
                    )
                    .noDoubleClickableModifier {
                        // First check: empty input shows the "enter the amount" toast and stops.
                        // This has to come before the validity check so that the user sees the
                        // more specific message.
                        if (rechargeAmount.value.isEmpty()) {
                            showToastWithDefaults("请输入充值钻石数量")
                            return@noDoubleClickableModifier
                        }
                        // Second check: any other invalid input shows a toast saying the amount
                        // must be a multiple of 10.
                        if (!amountValid.value) {
                            showToastWithDefaults("充值数量必须是10的倍数")
                            return@noDoubleClickableModifier
                        }
                        // Third check: without agreement, a confirmation dialog opens. Its
                        // callback marks the agreement as accepted and then pays with the same
                        // PayEnum. The early return stops a second payment here.
                        if (!agreementChecked.value) {
                            showAgreementDialog {
                                agreementChecked.value = true
                                startPay(PayEnum.WECHATPAY)
                            }
                            return@noDoubleClickableModifier
                        }
                        // All checks have passed, so the WECHATPAY flow starts right away.
                        startPay(PayEnum.WECHATPAY)
                    }
            ) {
                // The icon resource changes with amountValid, so that the button looks disabled
                // while the amount is invalid.
                Image(
                    painter = painterResource(
                        id = if (amountValid.value) com.evdavo.whitepeachplanet.R.mipmap.E9
                        else com.evdavo.whitepeachplanet.R.mipmap.F9
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit
                )
                // The label carries the price prefix only while valid. Example: input "50" shows
                // "￥5.00" before the method name.
                Text(
                    text = if (amountValid.value) "￥${priceText.value} 微信支付"
                    else "微信支付",
                    modifier = Modifier.padding(start = 6.dp),
                    color = if (amountValid.value) PlanetTheme.colors.wechatTextColor else PlanetTheme.colors.disabledColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            // Same flow as the row above, with ALIPAY colours and PayEnum.ALIPAY.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier.Companion
                    .padding(top = 14.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .border(
                        1.dp,
                        if (amountValid.value) PlanetTheme.colors.alipayColor else PlanetTheme.colors.disabledColor,
                        RoundedCornerShape(8.dp)
                    )
                    .noDoubleClickableModifier {
                        // The same three checks as the WECHATPAY button, in the same order. Keep
                        // both blocks in step when changing either one.
                        if (rechargeAmount.value.isEmpty()) {
                            showToastWithDefaults("请输入充值钻石数量")
                            return@noDoubleClickableModifier
                        }
                        if (!amountValid.value) {
                            showToastWithDefaults("充值数量必须是10的倍数")
                            return@noDoubleClickableModifier
                        }
                        if (!agreementChecked.value) {
                            showAgreementDialog {
                                agreementChecked.value = true
                                startPay(PayEnum.ALIPAY)
                            }
                            return@noDoubleClickableModifier
                        }
                        startPay(PayEnum.ALIPAY)
                    }
            ) {
                Image(
                    painter = painterResource(
                        id = if (amountValid.value) com.evdavo.whitepeachplanet.R.mipmap.G9
                        else com.evdavo.whitepeachplanet.R.mipmap.H9
                    ),
                    contentDescription = "",
                    modifier = Modifier.Companion.size(24.dp),
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = if (amountValid.value) "￥${priceText.value} 支付宝支付"
                    else "支付宝支付",
                    modifier = Modifier.padding(start = 2.dp),
                    color = if (amountValid.value) PlanetTheme.colors.alipayColor else PlanetTheme.colors.disabledColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }

    /**
     * Footer with the agreement toggle and link on the left and a customer-service link on the
     * right. Both rows overlap in one Box.
     */
    @Composable
    private fun renderAgreementFooter() {
        Box(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .padding(end = 16.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The toggle image picks one of two resources from agreementChecked, so tapping it
                // changes the picture on the next recomposition.
                Image(
                    painter = painterResource(
                        if (agreementChecked.value) com.evdavo.whitepeachplanet.R.mipmap.m7
                        else com.evdavo.whitepeachplanet.R.mipmap.t7
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(34.dp, 18.dp)
                        .padding(start = 16.dp)
                        .noDoubleClickableModifier {
                            // Flips acceptance in both directions. An agreement accepted through
                            // the dialog can be unchecked again here.
                            agreementChecked.value = !agreementChecked.value
                        },
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = "阅读并同意",
                    modifier = Modifier.padding(start = 2.dp),
                    color = PlanetTheme.colors.secondaryTextColor,
                    fontSize = 12.sp
                )
                // Opens the same agreement page as bindAgreementText, with the same title.
                Text(
                    text = "《钻石充值协议》",
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .noDoubleClickableModifier {
                            WebViewActivity
                                .start(
                                    requireContext(),
                                    "钻石充值协议",
                                    "https://www.app.example/terms/RechargeAgreement.html"
                                )
                        },
                    color = PlanetTheme.colors.linkColor,
                    fontSize = 12.sp
                )
            }

            // Short divider followed by "problems with recharging?" and a contact link.
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Divider(
                    modifier = Modifier.width(8.dp),
                    color = PlanetTheme.colors.dividerColor
                )
                Text(
                    text = "充值遇到问题?",
                    modifier = Modifier.padding(start = 2.dp),
                    color = PlanetTheme.colors.secondaryTextColor,
                    fontSize = 12.sp
                )
                Text(
                    text = "联系客服",
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .noDoubleClickableModifier {
                            // Passes the SOURCE_MAIN data value as the source argument to
                            // CustomerServiceActivity.
                            CustomerServiceActivity.start(
                                requireContext(),
                                SourceTypeEnum.SOURCE_MAIN.data
                            )
                        },
                    color = PlanetTheme.colors.linkColor,
                    fontSize = 12.sp
                )
            }
        }
    }

    /**
     * Copies the arguments into state on each composition, then stacks the title, input, optional
     * balance row, agreement footer and pay buttons from top to bottom. The footer therefore sits
     * above the buttons.
     */
    @Composable
    @Preview
    override fun Content() {
        balanceText.value = balanceArg
        remainingText.value = rechargeNumArg
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp))
                .padding(bottom = 26.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "需要充值钻石数量",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .wrapContentHeight(),
                color = PlanetTheme.colors.primaryTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            renderInputField()

            // The balance row is shown only when a balance argument was given. Otherwise it is
            // left out with no space reserved.
            AnimatedVisibility(visible = balanceArg.isNotEmpty()) {
                drawBalanceRows()
            }

            renderAgreementFooter()

            renderPaymentOptions()
        }
    }

    /**
     * Shows a CommonDialog asking the user to read and accept the agreement. The given lambda is
     * handed to CommonDialog, and the pay buttons use it to mark acceptance and start payment.
     */
    private fun showAgreementDialog(param: () -> Unit) {
        CommonDialog(requireContext(), param).apply {
            title = "充值协议提示"
            content = (
                "为保障你的合法权益,请阅读并同意\n" +
                        getString(com.evdavo.whitepeachplanet.R.string.o3)
            )
            // Gives the dialog a binder that turns its agreement text into a clickable link
            // through bindAgreementText.
            contentBinder = {
                bindAgreementText(it)
            }
            show()
        }
    }

    /**
     * Records the chosen strategy and sends one PayRequest. The request carries the PayEnum code
     * and the typed amount parsed with toInt, which succeeds because the callers check amountValid
     * first.
     */
    private fun startPay(pe: PayEnum) {
        when (pe) {
            PayEnum.WECHATPAY -> {
                // WECHATPAY is built lazily here on its first use.
                currentPayStrategy = wechatStrategy
                wechatStrategy
                    .pay(
                        PayRequest(
                            null,
                            pe.code,
                            rechargeAmount.value.toInt(),
                            true
                        )
                    )
            }
            // The same request with the ALIPAY code. Only this strategy's status reaches the
            // observer set in onDialogViewCreated.
            PayEnum.ALIPAY -> {
                currentPayStrategy = alipayStrategy
                alipayStrategy
                    .pay(
                        PayRequest(
                            null,
                            pe.code,
                            rechargeAmount.value.toInt(),
                            true
                        )
                    )
            }
        }
    }

    companion object {
        /**
         * Stores both strings under BALANCE_KEY and RECHARGE_NUM_KEY, where the lazy readers look
         * them up. An empty balance hides the balance row.
         */
        fun newInstance(balance: String, rechargeNum: String): RechargeOtherAmountDialog {
            val dialog = RechargeOtherAmountDialog()
            val args = Bundle()
            args.putString(BALANCE_KEY, balance)
            args.putString(RECHARGE_NUM_KEY, rechargeNum)
            dialog.arguments = args
            return dialog
        }

        /**
         * Tag value that callers can use when showing this dialog.
         */
        const val TAG = "RechargeOtherAmountDial"

        /**
         * Bundle keys shared by newInstance and the lazy argument readers. Changing one side alone
         * makes both values read as empty.
         */
        const val BALANCE_KEY = "balance"
        const val RECHARGE_NUM_KEY = "rechargeNum"
    }
}
