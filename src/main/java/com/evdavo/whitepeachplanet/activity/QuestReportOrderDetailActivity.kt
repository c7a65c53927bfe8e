/*
 * Shows the details of one purchased order: the buyer, the original and paid price in diamonds,
 * the order and payment times, and the product that was bought. start puts the order type and id
 * into the intent, and the two lazy properties read them back. initData asks the view model to
 * load the order by that id, and renderPage builds the screen from the view model's detail. The
 * product section depends on the order type and on which lists the order holds: it shows a card
 * row, a dice row, a list of profile names, or a report card. Back presses and retries both end in
 * finishFlow, which for type 4 also closes every open ReportDetailActivity.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.dialog.AstrolabeMainDialog
import com.evdavo.whitepeachplanet.`fun`.formatInteger
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.QuestionReportOrderBean
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.view.drawCardRow
import com.evdavo.whitepeachplanet.view.drawDiceRow
import com.evdavo.whitepeachplanet.view.drawProfileNames
import com.evdavo.whitepeachplanet.viewmodel.QuestReportOrderViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.clickableItem
import evdavo.taobaibai.base.utils.noDoubleClickable
import evdavo.taobaibai.net.utils.Utils

/**
 * 咨询报告订单详情
 */
class QuestReportOrderDetailActivity :
    BaseComposeViewModelActivity<QuestReportOrderViewModel>() {

    /**
     * Read from the intent on first access. getIntExtra returns 0 when the extra is missing, so
     * this is null only when there is no intent. Null and 0 both act as a non-report order,
     * because the code compares the value only against 4.
     */
    val orderType:Int? by lazy {
        intent?.getIntExtra(EXTRA_ORDER_TYPE, 0)
    }
    /**
     * Null when the extra is absent. It is passed as is to the detail load and to the
     * customer-service page.
     */
    val orderId:String? by lazy {
        intent?.getStringExtra(EXTRA_ORDER_ID)
    }

    companion object {
        const val EXTRA_ORDER_TYPE = "ORDER_TYPE"
        const val EXTRA_ORDER_ID = "ORDER_ID"

        /**
         * Writes both extras under the keys that orderType and orderId read. Callers must give a
         * non-null id, although the reading side allows null.
         */
        fun start(context: Context, orderType: Int, orderId: String) {
            val intent = Intent(context, QuestReportOrderDetailActivity::class.java).apply {
                putExtra(EXTRA_ORDER_TYPE, orderType)
                putExtra(EXTRA_ORDER_ID, orderId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Starts the load for this order. renderPage reads the result through the view model's detail
     * rather than getting it back from this call.
     */
    override fun initData() {
        getActiveViewModel().loadReportOrderDetail(orderId)
    }

    @Composable
    @Preview(backgroundColor = 0xFFF5F5F3, showBackground = true)
    override fun renderPage() {
        // A var is used here, but the value is only read and passed to the two section renderers.
        var detailModelInfo = getActiveViewModel().detail
        Column(){
            // weight(1f) gives the scrolling part all the height left after the bottom notice. The
            // notice therefore stays fixed under the content while the order and product cards
            // scroll.
            Column(modifier = Modifier.weight(1f).padding(bottom = 8.dp).verticalScroll(rememberScrollState())) {
                renderOrderInfo(detailModelInfo)
                renderProductInfo(detailModelInfo)
            }
            renderBottomNotice()
        }

        // Back presses go through backAction so that report orders also close their report pages.
        // The callback is registered once and is dropped when the page leaves composition or the
        // activity is destroyed.
        DisposableEffect(Unit) {
            val callback = object: OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backAction.invoke()
                }
            }
            // Registering with the activity as the lifecycle owner lets the dispatcher drop the
            // callback on destroy, on top of the explicit remove in onDispose.
            onBackPressedDispatcher.addCallback(this@QuestReportOrderDetailActivity, callback)
            onDispose { callback.remove() }
        }
    }

    @Composable
    fun renderBottomNotice() {
        // Centres a hint and a round customer-service button under the scrolling content.
        Column(modifier = Modifier.fillMaxWidth(),verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = "请于下单后48小时内留意私信消息",
                color = PlanetTheme.getColors().textHint(),
                fontSize = 12.sp,
            )
            // The button opens the customer-service page for this order, using the SOURCE_ORDER
            // source and the same orderId that was used to load the detail.
            Button(
                onClick = {
                    openCustomerService(this@QuestReportOrderDetailActivity)
                },
                modifier = Modifier
                    .padding(top = 6.dp, bottom = 6.dp)
                    .width(104.dp)
                    .height(32.dp),
                shape = RoundedCornerShape(50.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = PlanetTheme.getColors().buttonBackground()
                ),
                border = BorderStroke(1.dp, PlanetTheme.getColors().buttonBorder()),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The icon is tinted with the button's border colour, so the border and the glyph
                // match.
                Icon(
                    painter = painterResource(id = R.mipmap.ic_customer_service),
                    contentDescription = "",
                    modifier = Modifier.size(19.dp).fillMaxWidth(),
                    tint = PlanetTheme.getColors().buttonBorder()
                )
            }
        }
    }


    /**
     * Returns a colour resource for the base activity to use as the content theme, not a style id.
     */
    override fun getContentTheme(): Int {
        return R.color.page_background
    }

    private fun openCustomerService(activity: QuestReportOrderDetailActivity) {
        CustomerServiceActivity.start(activity, SourceTypeEnum.SOURCE_ORDER.data,orderId)
    }

    /**
     * Builds the order card. The padding before background makes the outer margin, and the padding
     * after it insets the content inside the rounded card.
     */
    @Composable
    fun renderOrderInfo(orderDetail: QuestionReportOrderBean) {
        Column(modifier = Modifier.padding(top=16.dp).padding(horizontal = 12.dp).fillMaxWidth().background(PlanetTheme.getColors().cardBackground(), shape = RoundedCornerShape(12.dp)).padding(12.dp) ) {
            Row(modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // The placeholder image shows while the avatar loads and also when loading fails
                // or the URL is missing.
                AsyncImage(
                    model = orderDetail.buyerAvatar,
                    contentDescription = "",
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    placeholder = painterResource(id = R.mipmap.ic_image_placeholder),
                    error = painterResource(id = R.mipmap.ic_image_placeholder),
                    contentScale = ContentScale.Crop
                )
                // A null nickname shows as empty text, so the row keeps its layout with only the
                // avatar filled.
                Text(
                    text = orderDetail.buyerNickname?:"", color = PlanetTheme.getColors().textPrimary(),fontSize = 14.sp,
                )
            }
            Row(modifier = Modifier.padding(vertical = 8.5.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    text = "订单金额", color = PlanetTheme.getColors().textSecondary(),fontSize = 14.sp,
                )
                // formatInteger formats the price, and the diamond unit is appended directly, with
                // no space.
                Text(
                    text = "${orderDetail.originalPrice.formatInteger()}钻石", color = PlanetTheme.getColors().textPrimary(),fontSize = 14.sp,
                )
            }
            Row(modifier = Modifier.padding(vertical = 8.5.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    text = "实付金额", color = PlanetTheme.getColors().textSecondary(),fontSize = 14.sp,
                )
                // The paid price is formatted the same way as the order price. The two can differ,
                // for example 100 and 80.
                Text(
                    text = "${orderDetail.finalPrice.formatInteger()}钻石", color = PlanetTheme.getColors().textPrimary(),fontSize = 14.sp,
                )
            }
            // The order and payment times sit in a smaller inner panel. Each label is joined to
            // its time by plain string concatenation.
            Column(modifier = Modifier.padding(top=4.dp).fillMaxWidth().background(PlanetTheme.getColors().panelBackground(), shape = RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 6.dp)){
                Text(
                    text = "下单时间："+orderDetail.createTime, color = PlanetTheme.getColors().textSecondary(),fontSize = 12.sp,
                )
                Text(
                    text = "支付时间："+orderDetail.paymentTime,modifier=Modifier.padding(top=5.dp), color = PlanetTheme.getColors().textSecondary(),fontSize = 12.sp,
                )
            }
        }
    }

    /**
     * Builds the product card: a title, a divider, the product title and description, and then one
     * content block chosen by order type and data.
     */
    @Composable
    fun renderProductInfo(orderDetail: QuestionReportOrderBean) {
        Column(modifier = Modifier.padding(top=8.dp).padding(horizontal = 12.dp).fillMaxWidth().background(PlanetTheme.getColors().cardBackground(), shape = RoundedCornerShape(12.dp)).padding(12.dp) ) {
            Text(
                text="商品信息",
                color = PlanetTheme.getColors().textPrimary(),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            // A Box 1dp high, filled with the divider colour, acts as the divider line.
            Box(modifier = Modifier.padding(top=12.dp,bottom=12.dp).fillMaxWidth().height(1.dp).background(PlanetTheme.getColors().dividerColor()))
            Text(
                text=orderDetail.contentTitle?:"",
                color = PlanetTheme.getColors().textPrimary(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text=orderDetail.description?:"",
                modifier=Modifier.padding(top=12.dp),
                color = PlanetTheme.getColors().textHint(),
                fontSize = 15.sp
            )
            // Type 4 always shows the report card. Any other type, including null or 0, uses the
            // nested choice. For example, type 2 with cards null and dices non-null draws the dice
            // row.
            when {
                orderType != 4 -> {
                    when {
                        // Cards win over dice. If both lists are present, only the card row is
                        // drawn.
                        orderDetail.cards != null -> {
                            drawCardRow(Modifier.padding(top=12.dp).height(180.dp).background(PlanetTheme.getColors().cardBackground(), RoundedCornerShape(4.dp)).padding(vertical = 8.dp),orderDetail.cards ?: emptyList())
                        }
                        orderDetail.dices != null -> {
                            drawDiceRow(Modifier.padding(top=12.dp).height(112.dp).background(PlanetTheme.getColors().cardBackground(), RoundedCornerShape(4.dp)).padding(vertical = 8.dp),orderDetail.dices ?: emptyList())
                        }
                        else -> {
                            // Used when the order has neither cards nor dice. Tapping the names
                            // opens the profile dialog. noDoubleClickable comes first in the
                            // chain, so the tap area also covers the 20dp top padding.
                            drawProfileNames(Modifier
                                .noDoubleClickable {
                                    showUserProfiles(orderDetail.orderId, orderDetail.userProfiles)
                                }
                                .padding(top=20.dp)
                                .fillMaxWidth()
                                .height(36.dp)
                                .border(1.dp, PlanetTheme.getColors().dividerColor(), RoundedCornerShape(4.dp))
                                .background(
                                    PlanetTheme.getColors().cardBackground(),
                                    RoundedCornerShape(4.dp)
                                ),orderDetail.userProfiles?: emptyList(), PlanetTheme.getColors().textLink(),true)
                        }
                    }

                }

                else ->{
                    renderReportCard(orderDetail)
                }
            }
        }

    }

    /**
     * The report card used for type 4 orders. The whole row opens the report, and the underlined
     * names open the profile dialog instead.
     */
    @Composable
    fun renderReportCard(orderDetail: QuestionReportOrderBean) {
        // Joins the profile names with "&". For example, names A and B give "A&B". A null list
        // gives an empty string, so no names are shown.
        val usersString = orderDetail.userProfiles?.joinToString("&") { it.name } ?: ""
        // clickableItem is applied before any padding or size, so the tap area includes the 20dp
        // top padding as well as the bordered box.
        Row(modifier = Modifier
            .clickableItem {
                openReportDetail(orderDetail)
            }
            .padding(top=20.dp)
            .fillMaxWidth()
            .height(106.dp)
            .border(1.dp, PlanetTheme.getColors().dividerColor(), RoundedCornerShape(8.dp))
            .background(PlanetTheme.getColors().cardBackground(), RoundedCornerShape(8.dp))
            .padding(vertical = 8.dp)
            .padding(start=12.dp, end = 14.dp)
            ) {
            AsyncImage(
                model = orderDetail.reportImg,
                contentDescription = "",
                modifier = Modifier
                    .width(65.dp)
                    .height(90.dp)
                    .clip(RoundedCornerShape(6.dp)),
                placeholder = painterResource(id = R.mipmap.ic_image_placeholder),
                error = painterResource(id = R.mipmap.ic_image_placeholder),
                contentScale = ContentScale.Crop
            )
            Column(modifier = Modifier.padding(start = 10.dp).fillMaxHeight()) {
                // weight(1f) fills the space above the names text. Inside the fillMaxHeight column
                // this keeps the names at the bottom of the 106dp card.
                Column(modifier = Modifier.weight(1f)) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text=orderDetail.contentTitle?:"",
                            color = PlanetTheme.getColors().textPrimary(),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Image(
                            painter = painterResource(id = R.mipmap.ic_report_title_icon),
                            contentDescription = "",
                            modifier = Modifier.size(18.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // The subtitle is limited to two lines and ends with an ellipsis, so long text
                    // cannot push the names out of the fixed-height card.
                    Text(
                        text=orderDetail.subReportTitle?:"",
                        modifier=Modifier.padding(top = 2.dp),
                        color = PlanetTheme.getColors().textSecondary(),
                        fontSize = 12.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                // This text has its own click handler, so tapping the names opens the profile
                // dialog rather than the report.
                Text(
                    text = usersString,
                    modifier = Modifier.padding(top = 2.dp).noDoubleClickable {
                        this@QuestReportOrderDetailActivity.showUserProfiles(orderDetail.orderId, orderDetail.userProfiles)
                    },
                    color = PlanetTheme.getColors().textLink(),
                    fontSize = 14.sp,
                    textDecoration = TextDecoration.Underline
                )

            }
        }
    }

    /**
     * A null reportId is passed as an empty string instead of skipping the launch.
     */
    private fun openReportDetail(orderDetail: QuestionReportOrderBean) {
        ReportDetailActivity.launchById(orderDetail.reportId?:"")
    }

    /**
     * Shows the profile dialog only when the list is non-null. A null list does nothing. A null
     * orderId is passed as an empty string.
     */
    fun showUserProfiles(orderId: String?, userProfiles: List<DocumentEntityItem>?) {
        userProfiles?.let {
            AstrolabeMainDialog.show(
                supportFragmentManager,
                orderId?:"",
                it
            )
        }
    }

    /**
     * The single exit path, shared by the back callback and retryAction. A null orderType becomes
     * 0, so no report pages are closed.
     */
    private val backAction: () -> Unit = {
        finishFlow(orderType?:0)
    }

    /**
     * For type 4 it first finishes every ReportDetailActivity in the list from
     * Utils.getActivities, then finishes this page. Any other type only finishes this page.
     */
    private fun finishFlow(orderType: Int) {
        if(orderType==4){
            // also close the report detail pages left on the stack
            val activities = Utils.getActivities()
            // Only ReportDetailActivity instances are finished. All other activities in the list
            // stay open.
            for (activity in activities) {
                when(activity){
                    is ReportDetailActivity->{
                        activity.finish()
                    }
                }
            }

        }
        finish()
    }


    /**
     * Returns the fixed title text that the base activity shows in its title bar.
     */
    override fun getThemeTitleText(): String {
        return "购买详情"
    }

    /**
     * Replaces the base class's retry with backAction, so a retry leaves the page the same way a
     * back press does.
     */
    override var retryAction: (() -> Unit)? = { backAction() }
}
