/*
 * Shows a report's detail image in a scrolling column, with a bottom bar holding a sample button
 * and a buy button drawn over it. The screen can open in two ways. start() passes the documents,
 * report and title as Gson JSON extras, and initData copies them straight into the view model.
 * launchById passes only an id, which sets off a chain: the record list loads, its arrival calls
 * getReportDetail, and that result fills selectedReport and documents. renderPage draws nothing
 * until selectedReport is set. Both the buy button and the sample dialog's confirm action launch
 * ReportConfirmOrderActivity with the view model's documents and title and with fromType.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.ReportMoreBean
import com.evdavo.whitepeachplanet.model.entity.ReportSampleBean
import com.evdavo.whitepeachplanet.utils.UmengPointUtils
import com.evdavo.whitepeachplanet.viewmodel.ReportViewModel
import com.google.gson.reflect.TypeToken
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.net.network.factory.GsonFactory
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils

/**
 * 报告详情页
 * 使用Jetpack Compose UI框架
 */
class ReportDetailActivity : BaseComposeViewModelActivity<ReportViewModel>() {

    // === 数据源 ===
    private val goodInfo: ReportMoreBean by lazy {
        // When the extra is absent, as on the launchById path, this falls back to an empty
        // ReportMoreBean, so the lazy value is never null.
        intent?.getStringExtra(GOOD_INFO_KEY)?.let {
            GsonFactory.getSingletonGson().fromJson(it, ReportMoreBean::class.java)
        } ?: ReportMoreBean()
    }

    private val selectTitle: String by lazy {
        // start() writes the title with toJson, so the extra is a quoted JSON string that fromJson
        // turns back into plain text; with no extra the title is "".
        intent?.getStringExtra(SELECT_TITLE_KEY)?.let {
            GsonFactory.getSingletonGson().fromJson(it, String::class.java)
        } ?: ""
    }

    private val selectDocuments: List<DocumentEntityItem> by lazy {
        intent?.getStringExtra(SELECT_DOCUMENTS_KEY)?.let {
            // The TypeToken keeps the element type, which a plain List class would lose; the
            // result is copied into a mutable list, and a missing extra gives an empty list.
            GsonFactory.getSingletonGson().fromJson<List<DocumentEntityItem>>(it, object : TypeToken<List<DocumentEntityItem>>() {}.type)
        }?.toMutableList() ?: arrayListOf()
    }

    /**
     * Only launchById sets this extra; null or empty sends initData down the path that uses the
     * intent parameters.
     */
    private val reportId: String? by lazy {
        intent?.getStringExtra(REPORT_ID_KEY)
    }

    /**
     * Stays -1 when the screen opens through start() and becomes 3 on the id path; either way it
     * is forwarded unchanged to the confirm-order screen.
     */
    private var fromType: Int = -1

    // === 渲染方法 ===
    @Composable
    override fun renderPage() {
        val reportBean = activeViewModel.selectedReport.value

        // With no report yet, the page renders empty, and the buttons are hidden as well.
        if (reportBean == null) return
        Box(modifier = Modifier.fillMaxSize()) {
            renderContent()
            // It is declared after the content inside the same Box, so the bar is drawn on top of
            // the image at the bottom edge.
            renderPayButton(
                onFirstClick = {
                    onTypeSelected(reportBean)
                },
                onSecondClick = {
                    openConfirmOrder(reportBean)
                }
            )
        }
    }

    // === 数据初始化 ===
    override fun initData() {
        // 观察样例报告，弹出样例弹窗
        observeLiveData(activeViewModel.sampleReportLiveData) {
            // Each emission of the sample report opens another dialog.
            showSampleDialog(it)
        }
        // 无报告ID时使用传入的参数，否则按ID加载
        if(reportId.isNullOrEmpty()){
            // On this path no network load happens; the view model gets the decoded extras
            // directly.
            activeViewModel.selectedReport.value = goodInfo
            activeViewModel.selectedTypeName = selectTitle
            activeViewModel.documents = selectDocuments
        }else {
            // On the id path the detail is not requested here; it follows from the recordList
            // observer below.
            activeViewModel.getRecordList("")
            fromType=3
        }

        // 资料列表加载后再加载报告详情
        observeLiveData(activeViewModel.recordList) {
            onDocumentsChanged(it)
        }

        // 报告详情加载后更新选中的商品信息
        observeLiveData(activeViewModel.reportDetailLiveData) {
            onGoodInfoUpdated(it)
        }
    }

    // === 视图方法 ===

    /**
     * 渲染主要内容区域
     *
     * 显示可滚动的详情图片，图片使用Coil库加载
     */
    @Composable
    fun renderContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        )
        {
            // While this is null, AsyncImage receives a null model.
            val data = activeViewModel.selectedReport.value
            AsyncImage(
                model = data?.reportDetailImg,
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // 76dp equals the bar's 44dp height plus 16dp padding above and below, so the end of
            // the image can scroll clear of the buttons.
            Spacer(modifier = Modifier.height(76.dp))
        }
    }

    /**
     * 渲染底部支付按钮区域
     *
     * 包含两个按钮：
     * - 左侧："查看样例"按钮
     * - 右侧："立即购买"/"再次购买"按钮（根据购买状态动态显示）
     *
     * @param onFirstClick 第一个按钮（查看样例）的点击回调
     * @param onSecondClick 第二个按钮（购买）的点击回调
     */
    @Composable
    fun BoxScope.renderPayButton(
        onFirstClick: () -> Unit = {},
        onSecondClick: () -> Unit = {}
    ) {
        // The row has the rounded border, and each half fills its own side with a background
        // rounded to match.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth()
                .height(44.dp)
                .align(Alignment.BottomCenter)
                .border(
                    width = 1.dp,
                    color = PlanetTheme.colors.themeColor(),
                    shape = RoundedCornerShape(38.5.dp)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // 查看样例
            Text(
                text = "查看样例",
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(
                        color = PlanetTheme.colors.surfaceColor(),
                        shape = RoundedCornerShape(
                            topStart = 38.5.dp,
                            bottomStart = 38.5.dp
                        ),
                    ).noDoubleClickableModifier {
                        onFirstClick()
                    },
                color = PlanetTheme.colors.themeColor(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 44.sp
            )

            // Only the label depends on isBought; the click action is the same either way.
            val btnText = if (activeViewModel.selectedReport.value?.isBought == true) {
                "再次购买"
            } else {
                "立即购买"
            }

            Text(
                text = btnText,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(
                        color = PlanetTheme.colors.themeBackgroundColor(),
                        shape = RoundedCornerShape(
                            topEnd = 38.5.dp,
                            bottomEnd = 38.5.dp
                        )
                    ).noDoubleClickableModifier {
                        onSecondClick()
                    },
                color = PlanetTheme.colors.surfaceColor(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 44.sp
            )
        }
    }

    // === 辅助方法 ===
    override fun getThemeTitleText(): String = "报告详情"

    // === 私有方法 ===

    private fun showSampleDialog(sampleData: ReportSampleBean) {
        // The report is captured when the dialog opens, falling back to an empty bean if none is
        // selected.
        val report = activeViewModel.selectedReport.value ?: ReportMoreBean()
        DialogUtils.instance.showReportExampleDialog(
            supportFragmentManager,
            sampleData.sampleReportTitle,
            sampleData.sampleReportContent
        ) {
            // Confirming in the sample dialog leads to the same order screen as the buy button.
            confirmOrderAction(report)
        }
    }

    /**
     * 打开确认订单页面
     */
    private fun confirmOrderAction(goodInfo: ReportMoreBean) {
        // Documents and title come from the view model, not from the intent fields, so on the id
        // path they are the values loaded from the detail.
        ReportConfirmOrderActivity.launch(
            context = Utils.getContext(),
            documents = activeViewModel.documents,
            reportInfo = goodInfo,
            selectTitle = activeViewModel.selectedTypeName,
            fromType = fromType
        )
    }

    private fun openConfirmOrder(goodInfo: ReportMoreBean) {
        // Takes the same arguments as confirmOrderAction, so both entry points open the order
        // screen the same way.
        ReportConfirmOrderActivity.launch(
            context = Utils.getContext(),
            documents = activeViewModel.documents,
            reportInfo = goodInfo,
            selectTitle = activeViewModel.selectedTypeName,
            fromType = fromType
        )
    }


    // === 事件回调 ===

    /**
     * 点击查看样例时加载样例报告
     */
    private fun onTypeSelected(goodInfo: ReportMoreBean) {
        // The result comes back through sampleReportLiveData, which initData observes to show the
        // dialog.
        activeViewModel.getSampleReport(goodInfo.typeId)
    }


    /**
     * 处理文档列表变化事件
     */
    private fun onDocumentsChanged(list: List<DocumentEntityItem>) {
            // Every emission of the record list triggers a new detail request for reportId.
            activeViewModel.getReportDetail(reportId)
    }

    /**
     * 处理商品信息更新事件
     */
    private fun onGoodInfoUpdated(bean: ReportMoreBean) {
        // Applied in the view model's scope, so the names below refer to its members.
        activeViewModel.apply {
            selectedReport.value = bean
            checkTitleGetList(bean.parentTypeName)
            // selectedItems is read after checkTitleGetList has run with the parent type name;
            // moving this line above that call would read it earlier.
            documents = selectedItems
            selectedTypeName = bean.parentTypeName
        }
    }

    /**
     * These keys link the extras written by the launch helpers to the lazy fields that read them.
     */
    companion object {
        // Intent参数键
        const val SELECT_DOCUMENTS_KEY = "SELECT_DOCUMENTS"
        const val GOOD_INFO_KEY = "GOOD_INFO"
        const val SELECT_TITLE_KEY = "SELECT_TITLE"
        const val REPORT_ID_KEY="REPORT_ID"

        fun launchById(reportId: String) =ReportDetailActivity.run {
            val context= Utils.getContext()
            Intent(context, ReportDetailActivity::class.java).apply {
                putExtra(REPORT_ID_KEY, reportId)
                // This flag lets startActivity work even when the context from Utils.getContext is
                // not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                context.startActivity(it)
            }
        }


            /**
             * Each object is encoded as a JSON string and logged before it is put in the intent;
             * the title is JSON-encoded too, which matches how selectTitle decodes it.
             */
            @JvmStatic
        fun start(
            context: Context,
            selectDocument: List<DocumentEntityItem>,
            goodInfo: ReportMoreBean,
            selectTitle: String
        ) {
            // The click is tracked before the intent is built, using the report's type name and
            // id.
            UmengPointUtils.trackStatementClick(goodInfo.typeName,goodInfo.typeId)
            val intent = Intent(context, ReportDetailActivity::class.java)
            LogUtils.log("<top>.putObjectExtra: " + GsonFactory.getSingletonGson().toJson(selectDocument))
            intent.putExtra(ReportDetailActivity.SELECT_DOCUMENTS_KEY, GsonFactory.getSingletonGson().toJson(selectDocument))
            LogUtils.log("<top>.putObjectExtra: " + GsonFactory.getSingletonGson().toJson(goodInfo))
            intent.putExtra(ReportDetailActivity.GOOD_INFO_KEY, GsonFactory.getSingletonGson().toJson(goodInfo))
            LogUtils.log("<top>.putObjectExtra: " + GsonFactory.getSingletonGson().toJson(selectTitle))
            intent.putExtra(ReportDetailActivity.SELECT_TITLE_KEY, GsonFactory.getSingletonGson().toJson(selectTitle))
            context.startActivity(intent)
        }

    }
}
