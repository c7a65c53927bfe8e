/*
 * A Compose order-confirmation screen for a question that the user pays for. It reads the question
 * id, tool type, tool name, notice text and a JSON-encoded QuestionAnsRequest from the launching
 * intent, then asks QuestionAnswerViewModel for the question's skus and lets the user pick one.
 * The view model holds the shared state: skuListLiveData supplies the option rows, and
 * selectedSkuState drives the header price, the pay bar and the explain link. Confirming fills the
 * request and calls createOrder; createResultLiveData then opens the wallet dialog, and
 * payResultLiveData closes it, opens the success screen and finishes this one.
 */
package com.evdavo.whitepeachplanet.activity.question

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ReportOrderPaySuccessActivity
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.dialog.ViewAnswerExplainDialog
import com.evdavo.whitepeachplanet.dialog.WalletDialogFragment
import com.evdavo.whitepeachplanet.model.entity.CreateQuestionRes
import com.evdavo.whitepeachplanet.model.entity.Dice
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import com.evdavo.whitepeachplanet.model.entity.IntentionUser
import com.evdavo.whitepeachplanet.model.entity.QuestionAnsRequest
import com.evdavo.whitepeachplanet.model.entity.QuestionSku
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.utils.QuestionEventReport
import com.evdavo.whitepeachplanet.view.compose.DashedDivider
import com.evdavo.whitepeachplanet.view.compose.toToolType
import com.evdavo.whitepeachplanet.view.compose.showWalletDialog
import com.evdavo.whitepeachplanet.viewmodel.QuestionAnswerViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noRippleClick
import evdavo.taobaibai.base.utils.safeClick
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.Utils

/**
 * Every composable below reads activeViewModel.selectedSkuState and casts it to QuestionSku, so
 * the screen expects that state to already hold a sku whenever it draws.
 */
class QuestionOrderActivity: BaseComposeViewModelActivity<QuestionAnswerViewModel>() {
    /**
     * Kept so the payResultLiveData observer can dismiss the dialog that the createResultLiveData
     * observer opened.
     */
    private var walletDialog: WalletDialogFragment? = null
    /**
     * Set to true once the explain dialog has been opened, and sent with the pay-button event;
     * nothing in this class resets it to false.
     */
    private var explainShown = false
    /**
     * The lazy getter reads the extra on first access, falling back to an empty string when it is
     * missing.
     */
    private val questionId: String by lazy {
        intent?.getStringExtra(EXTRA_QUESTION_ID)?:""
    }

    /**
     * toToolType maps this name to the tool enum (a single chart when unknown) that chooses the banner, icon and detail block.
     * If the extra is missing, "星图" is used.
     */
    private val typeName: String by lazy {
        intent?.getStringExtra(EXTRA_TYPE_NAME)?:"星图"
    }

    /**
     * Shown in the header and passed to both the event report and the success screen; the fallback
     * matches the typeName fallback.
     */
    private val toolName: String by lazy {
        (intent?.getStringExtra(EXTRA_TOOL_NAME))?:"星图"
    }

    /**
     * Parsed from the JSON that start() writes. Because the value is lazy, it is one cached
     * instance, so submitOrder mutates the same object that the header and the explain dialog
     * read. When the extra is absent, a placeholder request with fixed question and description
     * text is built instead.
     */
    private val questionAnsRequest: QuestionAnsRequest by lazy {
        intent?.getStringExtra(EXTRA_QUESTION_ANS_REQUEST)?.let {
            GsonUtils.fromJson(it, QuestionAnsRequest::class.java)
        }?: QuestionAnsRequest(question = "test", description = "test")
    }

    /**
     * The notice text shown in noticeSection; when the extra is missing, the section title text is
     * used as the body.
     */
    private val payNotice: String by lazy {
        intent?.getStringExtra(EXTRA_PAY_NOTICE)?:"购买须知"
    }

    /**
     * Fetched once from the application's view model and attached to the request in submitOrder.
     */
    val intentionUser: IntentionUser? by lazy {
        (Utils.getApp() as App<*>).viewModel.getIntentionUser()
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.y0
    }

    override fun getThemeTitleText(): String {
        return "确认订单"
    }

    /**
     * Skus are requested by questionId here; renderPage sees them through skuListLiveData once
     * they arrive.
     */
    override fun initData() {
        activeViewModel.loadQuestionSku(questionId)

        // Fires after createOrder succeeds. It shows the wallet dialog priced at finalPrice, using
        // the purchase notes already held in purchaseNotesState, and its callback leads to
        // payOrder with a CreateQuestionRes.
        observeData(activeViewModel.createResultLiveData) {
            walletDialog = showWalletDialog(
                it.finalPrice,
                this,
                activeViewModel,
                false,
                activeViewModel.purchaseNotesState.value,
                callBack = {
                    payOrder(it)
                }
            )
            // The event records the tool, question type and the selected sku's deliver type,
            // whether the explain dialog was opened, and the created order id.
            QuestionEventReport.reportOrderPagePayBtnClick(
                toolName,
                questionAnsRequest.questionType.typeName,
                (activeViewModel.selectedSkuState.value as QuestionSku).deliverType.typeName,
                explainShown,
                it.id
            )
        }

        // Ends the flow: the dialog is dismissed with state loss allowed, the success screen is
        // launched with the result, toolName and 1, and this activity finishes.
        observeData(activeViewModel.payResultLiveData) {
           walletDialog?.dismissAllowingStateLoss()
            ReportOrderPaySuccessActivity.launch(this, it!!, toolName, 1)
            finish()
        }
    }

    /**
     * Passes the sku's third type name (an empty string when thirdType is null) and the order id
     * to reportPay.
     */
    private fun payOrder(data: CreateQuestionRes) {
        activeViewModel.reportPay(data.goodsSku.thirdType?.typeName ?: "", data.id)
    }

    @Composable
    override fun renderPage() {
        // Until the live data first emits, the value is null and an empty list is rendered;
        // AnswerView then draws no sku rows.
        val skuList = activeViewModel.skuListLiveData.observeAsState().value
        content(skuList?: listOf())
    }

    @Composable
    private fun content(skuList: List<QuestionSku>) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // weight(1f) gives this scrollable column whatever height remains after payBar, so the
            // pay bar stays fixed at the bottom while the details scroll.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(horizontal = 16.dp)
            ) {
                questionDetails()
                AnswerView(skuList)
                noticeSection()
            }
            payBar()
        }
    }

    @Composable
    private fun questionDetails() {
        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(49.dp)
            ){
                // toToolType is evaluated separately for the banner, the icon and the detail
                // block, so all three always agree for a given typeName.
                val bannerRes = when (typeName.toToolType()) {
                    QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> R.mipmap.H7
                    QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> R.mipmap.J7
                    QaToolTypeEnums.TOOL_DICES -> R.mipmap.F7
                    QaToolTypeEnums.TOOL_CARDS -> R.mipmap.A7
                }
                Image(
                    painter = painterResource(id = bannerRes),
                    contentDescription = "", contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize()
                )
                // The icon images come from the biz module's resources, while the banner images
                // come from this app's.
                val toolIconRes = when (typeName.toToolType()) {
                    QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> com.evdavo.biz.R.mipmap.w1
                    QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> com.evdavo.biz.R.mipmap.x1
                    QaToolTypeEnums.TOOL_DICES -> com.evdavo.biz.R.mipmap.y1
                    QaToolTypeEnums.TOOL_CARDS -> com.evdavo.biz.R.mipmap.z1
                }
                Image(
                    painter = painterResource(id = toolIconRes),
                    contentDescription = "", contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .align(Alignment.CenterStart)
                        .size(26.dp)
                )
                // A 45dp start padding puts the name just right of the icon: 12dp padding plus the
                // 26dp icon ends at 38dp, leaving a 7dp gap.
                Text(
                    modifier = Modifier
                        .padding(start = 45.dp)
                        .align(Alignment.CenterStart),
                    text =toolName,
                    fontSize = 15.sp,
                    color = PlanetTheme.colors.textPrimary,
                    fontWeight = FontWeight.Medium,
                )
                // The equality test chooses the plain or the discounted layout. For example, price
                // 20 with originalPrice 30 gives isFixPrice false, so the header shows the
                // limited-time label with 20 and a struck-through 30. With price 30 and
                // originalPrice 30, only 30 is shown.
                ShowQuestionPrice(
                    12.dp,
                    25.dp,
                    22.sp,
                    14.sp,
                    (activeViewModel.selectedSkuState.value as QuestionSku).price == (activeViewModel.selectedSkuState.value as QuestionSku).originalPrice,
                    (activeViewModel.selectedSkuState.value as QuestionSku).price.toString(),
                    (activeViewModel.selectedSkuState.value as QuestionSku).originalPrice.toString()
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        PlanetTheme.colors.white,
                        RoundedCornerShape(0.dp, 0.dp, 6.dp, 6.dp)
                    )
                    .padding(12.dp)
            ) {
                Row (verticalAlignment = Alignment.CenterVertically){
                    Image(
                        painter = painterResource(id = R.mipmap.C7),
                        contentDescription = "", contentScale = ContentScale.Fit,
                        modifier = Modifier.size(16.dp)
                    )
                    Text(
                        modifier = Modifier.padding(start = 4.dp), text = "你的提问：",
                        fontSize = 14.sp, color = PlanetTheme.colors.textPrimary, fontWeight = FontWeight.Medium,
                    )
                }
                // A null question renders as an empty line rather than being skipped.
                Text(
                    modifier = Modifier.padding(top = 12.dp), text = questionAnsRequest.question.orEmpty(),
                    fontSize = 15.sp, color = PlanetTheme.colors.textPrimary
                )
                DashedDivider(
                    Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    PlanetTheme.colors.divider, 1.dp.value, 6.dp.value, 3.dp.value
                )
                Text(
                    modifier = Modifier.padding(top = 12.dp), text = questionAnsRequest.description,
                    fontSize = 15.sp, color = PlanetTheme.colors.textPrimary
                )
                DashedDivider(
                    Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    PlanetTheme.colors.divider, 1.dp.value, 6.dp.value, 3.dp.value
                )
                // The detail block differs by tool: both chart types list the user profiles, while
                // dice and cards draw their result lists. When the matching list is null, nothing
                // is drawn below the second divider.
                when (typeName.toToolType()) {
                    QaToolTypeEnums.TOOL_SINGLE_ASTROLABE, QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> {
                        questionAnsRequest.userProfiles?.forEach { documentItem(it) }
                    }
                    QaToolTypeEnums.TOOL_DICES -> {
                        questionAnsRequest.dices?.let { diceView(it) }
                    }
                    QaToolTypeEnums.TOOL_CARDS -> {
                        questionAnsRequest.cards?.let { cardsView(it) }
                    }
                }
            }
        }
    }

    @Composable
    private fun diceView(dice: List<Dice>){
        Row(modifier = Modifier
            .padding(top = 20.dp)
            .fillMaxWidth()) {
            dice.forEachIndexed { index, item ->
                Column(modifier = Modifier.weight(1f),   horizontalAlignment = Alignment.CenterHorizontally) {
                    // The frame cycles every three dice: index 0 gives Z4, 1 gives a5, 2 gives Y4,
                    // and 3 gives Z4 again.
                    val frameIndex = index % 3
                    Box {
                        val frameRes = when (frameIndex) {
                            1 -> R.mipmap.a5
                            2 -> R.mipmap.Y4
                            else -> R.mipmap.Z4
                        }

                        Image(
                            painter = painterResource(frameRes),
                            contentDescription = "",
                            modifier = Modifier
                                .width(56.dp)
                                .height(63.dp),
                            contentScale = ContentScale.Crop
                        )
                        // The dice image is drawn over the frame, top-centered with a 17.5dp
                        // inset, and loaded from payloadUrl.
                        AsyncImage(
                            model = item.payloadUrl,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(top = 17.5.dp)
                                .align(Alignment.TopCenter)
                                .size(29.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                    Text(
                        modifier = Modifier.padding(top = 12.dp),
                        text = item.payloadName,
                        fontSize = 14.sp,
                        color = PlanetTheme.colors.textPrimary
                    )
                }
            }
        }
    }

    @Composable
    private fun cardsView(cards: List<Dice>){
        Row(
            modifier = Modifier
                .padding(start = 12.dp, top = 20.dp, end = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Exactly three slots are always laid out. A missing card shows the placeholder image
            // and an empty name, and cards beyond the third are not shown.
            for (i in 0..2) {
                val item = cards.getOrNull(i)
                // A null item or null type counts as 0, so empty slots are drawn rotated as well.
                val type = item?.type?:0
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each card keeps a 0.64 width-to-height ratio inside its equal-weight column.
                    // Cards whose type is 0 are turned 180 degrees.
                    AsyncImage(
                        model = item?.payloadUrl ?: R.mipmap.yd,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(0.64f)
                            .clip(RoundedCornerShape(6.dp))
                            .rotate(if (type == 0) 180f else 0f),
                        contentScale = ContentScale.Crop
                    )
                    Text(
                        modifier = Modifier.padding(top = 5.dp),
                        text = item?.payloadName ?: "",
                        fontSize = 14.sp,
                        color = PlanetTheme.colors.textPrimary
                    )
                }
            }
        }
    }

    @Composable
    private fun noticeSection(){
        // The notice body turns literal backslash-n sequences from the extra into real line breaks
        // before display.
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
        ){
            Row (verticalAlignment = Alignment.CenterVertically){
                Image(
                    painter = painterResource(id = R.mipmap.B7),
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.size(16.dp)
                )
                Text( modifier = Modifier.padding(start = 4.dp), text = "购买须知",
                    fontSize = 14.sp, color = PlanetTheme.colors.textPrimary, fontWeight = FontWeight.Medium,
                )
            }

            // 内容区域
            Text(
                text = payNotice.replace("\\n", "\n").replace("\n", "\n"),
                fontSize = 12.sp,
                color = PlanetTheme.colors.tipText,
                fontWeight = FontWeight.Normal,
                lineHeight = 21.sp,
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 32.dp)
                    .fillMaxWidth()
                    .background(PlanetTheme.colors.tipBackground, RoundedCornerShape(8.dp))
                    .padding(12.dp)
            )
        }
    }

    @Composable
    private fun AnswerView(questionSkuList: List<QuestionSku>){
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
        ) {
            Row (
                modifier = Modifier
                    .padding(bottom = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(painter = painterResource(id = R.mipmap.y7),
                    contentDescription = "", contentScale = ContentScale.Fit,
                    modifier = Modifier.size(16.dp))
                // The heading switches to the wording for several choices only when more than one
                // sku exists; an empty or single-item list uses the other form.
                Text(
                    modifier = Modifier.padding(start = 4.dp), text = if (questionSkuList.size>1) "可选解答方式：" else"解答方式：",
                    fontSize = 14.sp, color = PlanetTheme.colors.textPrimary, fontWeight = FontWeight.Medium,
                )
            }

            // The whole row is the click target for choosing an sku; AnswerViewCardContent draws
            // the deliver type, its price and description, and the selection mark.
            questionSkuList.forEachIndexed { index, sku ->
                ConstraintLayout(
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .fillMaxWidth()
                        .background(
                            color = PlanetTheme.colors.white, shape = RoundedCornerShape(6.dp)
                        )
                        .safeClick {
                            selectSku(sku)
                        }
                ) {
                    // The empty lambda and this activity are passed along with the full list and
                    // the row index; the selection itself is changed only by the row's safeClick.
                    AnswerViewCardContent(this, index, {}, questionSkuList, this@QuestionOrderActivity, sku).renderContent()
                }
            }

            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .background(
                        color = PlanetTheme.colors.tipBackground,
                        shape = RoundedCornerShape(6.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(id = R.mipmap.D7),
                    contentDescription = "", modifier = Modifier
                        .padding(start = 8.dp)
                        .size(25.dp)
                )
                Column (
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(4.dp)
                ){
                    // The link text embeds the selected sku's deliver type name, so it updates
                    // whenever another row is chosen.
                    explainButton(
                        "查看${(activeViewModel.selectedSkuState.value as QuestionSku).deliverType.typeName}说明"
                    ) {
                        showAnswerExplainDialog()
                    }
                }
            }
        }
    }

    @Preview
    @Composable
    fun explainButton(title: String = "查看abc说明", action: () -> Unit = {}) {
        val color = PlanetTheme.colors.primary
        Text(
            text = title,
            lineHeight = 22.sp,
            style = TextStyle(color = color, fontSize = 14.sp, fontWeight = FontWeight.Medium),
            modifier = Modifier
                .padding(bottom = 5.dp)
                .noRippleClick { action() }
                .drawWithContent {
                    // underline 3dp below the text
                    drawContent()
                    // The size here excludes the 5dp bottom padding, because drawWithContent comes
                    // after padding in the chain. The line at 3dp below the text therefore falls
                    // inside that padding.
                    val width = size.width
                    // For example, a 22dp-tall text box puts the 1dp line at y = 25dp.
                    val height = size.height + 3.dp.toPx()
                    drawLine(
                        color = color,
                        start = Offset(0f, height),
                        end = Offset(width, height),
                        strokeWidth = 1.dp.toPx()
                    )
                }
        )
    }

    @Composable
    private fun payBar(){
        // The 33dp bottom padding inside the 105dp bar leaves 72dp for the price column and the
        // button, both centered in that space.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(105.dp)
                .background(
                    color = PlanetTheme.colors.white,
                )
                .padding(bottom = 33.dp)
        ) {
            Column (modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxHeight(),
                verticalArrangement = Arrangement.Center) {
                Row (verticalAlignment = Alignment.CenterVertically){
                    Text(
                        text = "实际支付：",
                        fontSize = 12.sp,
                        color = PlanetTheme.colors.textSecondary,
                        fontWeight = FontWeight.Medium,
                    )
                    Image(painter = painterResource(id = R.mipmap.Ua),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp)
                    )
                    // This shows the selected sku's current price, not the dialog's finalPrice
                    // from the created order.
                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = (activeViewModel.selectedSkuState.value as QuestionSku).price.toString(),
                        fontSize = 22.sp,
                        color = PlanetTheme.colors.textPrimary,
                        fontWeight = FontWeight.Bold,
                    )
                }
                ( (activeViewModel.selectedSkuState.value as QuestionSku)).apply{
                    // The saving line appears only for discounted skus. For example, originalPrice
                    // 30 and price 20 give a difference of 10.
                    if (price!=originalPrice)
                    {
                        Text(
                            modifier = Modifier.padding(top = 3.dp),
                            text = "已优惠："+ (originalPrice-price ).toString()+"钻",
                            fontSize = 12.sp,
                            color = PlanetTheme.colors.accent,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
            // The button starts order creation; the wallet dialog appears only after
            // createResultLiveData emits.
            Text(
                text =  "确认支付",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .width(174.dp)
                    .height(44.dp)
                    .background(PlanetTheme.colors.primary, RoundedCornerShape(8.dp))
                    .wrapContentHeight()
                    .align(Alignment.CenterEnd)
                    .safeClick { submitOrder() },
                fontSize = 17.sp,
                color = PlanetTheme.colors.white,
                textAlign = TextAlign.Center
            )
        }
    }


    @Composable
    private fun documentItem(request: DocumentRequest){
        // The profile name sits at the start and the birth date at the end of the same row; a
        // missing birth or date shows an empty string.
        Box(modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth(),){
            Text(modifier = Modifier,
                text = "档案名称：${request.name}",
                fontSize = 14.sp,
                color = PlanetTheme.colors.textPrimary,
                fontWeight = FontWeight.Medium,)

            Text(modifier = Modifier.align(Alignment.CenterEnd),
                text = request.birth?.date?:"",
                fontSize = 14.sp,
                color = PlanetTheme.colors.textPrimary,)
        }
    }

    @Preview(showBackground = true)
    @Composable
    private fun preview(){
        // The preview passes an empty list. Its header and pay bar still read selectedSkuState.
        content(mutableListOf())
    }

    /**
     * As the callers use it, scale is the end padding, owner is the icon size, saleDesText is the
     * current price, and price is the struck-through original.
     */
    @Composable
    fun BoxScope.ShowQuestionPrice(
        scale: Dp,
        owner: Dp,
        saleDesTextSize: TextUnit,
        fixPriceTextSize: TextUnit,
        isFixPrice: Boolean = false,
        saleDesText: String = "",
        price: String = ""
    ) {
        Row(modifier = Modifier
            .padding(end = scale)
            .align(Alignment.CenterEnd),
            verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.mipmap.Ua),
                contentDescription = "",
                modifier = Modifier.size(owner)
            )
            // When discounted, the current price is prefixed with the limited-time label and drawn
            // in the accent color; otherwise it is shown as is in the primary text color.
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = if (isFixPrice) saleDesText else "限时"+saleDesText,
                fontSize = saleDesTextSize,
                color = if (isFixPrice) PlanetTheme.colors.textPrimary else PlanetTheme.colors.accent ,
                fontWeight = FontWeight.Bold,
            )
            // The original price is drawn only when it differs from the current price.
            if(!isFixPrice){
                Text(
                    modifier = Modifier.padding(start = 5.dp),
                    text = price,
                    style = TextStyle(
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = fixPriceTextSize,
                        textDecoration = TextDecoration.LineThrough
                    ),
                )
            }
        }
    }

    /**
     * Writing the state recomposes every reader of selectedSkuState, including the header price,
     * the pay bar and the explain link.
     */
    private fun selectSku(item: QuestionSku) {
        activeViewModel.selectedSkuState.value = item
    }

    /**
     * The flag is set before the dialog opens, so the next pay-button event reports it even if the
     * dialog is closed right away.
     */
    private fun showAnswerExplainDialog(){
        explainShown = true
        // The sample passed is the first typeSample whose typeId matches the question type, or
        // null when none matches.
        val answerExplainDialog: ComposeDialog = ViewAnswerExplainDialog((activeViewModel.selectedSkuState.value as QuestionSku).deliverType.typeName,(activeViewModel.selectedSkuState.value as QuestionSku).typeSamples.firstOrNull { it.typeId == questionAnsRequest.questionType.typeId })
        answerExplainDialog.show2(supportFragmentManager)
    }

    /**
     * Order matters: skuId and intentionSellerUser must be set on the cached request before
     * createOrder reads it.
     */
    private fun submitOrder() {
        questionAnsRequest.skuId=(activeViewModel.selectedSkuState.value as QuestionSku).id
        questionAnsRequest.intentionSellerUser=intentionUser
        activeViewModel.createOrder(questionAnsRequest)
    }

    companion object {
        const val TAG = "QuestionOrderActivity"
        const val EXTRA_QUESTION_ID = "questionId"
        const val EXTRA_TYPE_NAME = "typeName"
        const val EXTRA_TOOL_NAME = "toolName"
        const val EXTRA_QUESTION_ANS_REQUEST = "questionAnsRequest"
        const val EXTRA_PAY_NOTICE = "payNotice"

        /**
         * The request is stored as JSON through GsonUtils, and questionAnsRequest parses it back
         * with the same utility.
         */
        @JvmStatic
        fun start(
            context: FragmentActivity,
            questionId: String,
            typeName: String,
            toolName: String,
            questionAnsRequest: QuestionAnsRequest,
            payNotice: String
        ) {
            val intent = Intent(context, QuestionOrderActivity::class.java)
            intent.putExtra(EXTRA_QUESTION_ID, questionId)
            intent.putExtra(EXTRA_TYPE_NAME, typeName)
            intent.putExtra(EXTRA_TOOL_NAME, toolName)
            intent.putExtra(EXTRA_QUESTION_ANS_REQUEST, GsonUtils.toJson(questionAnsRequest))
            intent.putExtra(EXTRA_PAY_NOTICE, payNotice)
            context.startActivity(intent)
        }
    }
}
