/*
 * Restores the order inputs from JSON extras into ReportOrderConfirmViewModel and reacts to two
 * LiveData values. A non-empty orderInfo opens the wallet dialog with the price and purchase
 * notes, and the dialog's confirm calls reportOrderPay; a payStatus emission opens
 * ReportOrderPaySuccessActivity. The pay button itself only calls checkOrderState. The compose
 * page reads documents, reportInfo, statusDescription and purchaseNotes from the same view model
 * and writes the typed description back.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.ReportMoreBean
import com.evdavo.whitepeachplanet.view.compose.showWalletDialog
import com.evdavo.whitepeachplanet.viewmodel.ReportOrderConfirmViewModel
import com.google.gson.reflect.TypeToken
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.net.network.factory.GsonFactory

/**
 * 确认订单页: the chosen records, a description of the situation, the purchase notes; paying
 * creates the report order, pays it from the wallet and opens the pay-success page.
 */
class ReportConfirmOrderActivity : BaseComposeViewModelActivity<ReportOrderConfirmViewModel>() {

    /**
     * A missing intent or extra gives an empty name, which resolveReportTitle then receives.
     */
    private val reportName: String by lazy { intent?.getStringExtra(REPORT_NAME_KEY) ?: "" }

    /**
     * Gives -1 both when the extra is absent and when the caller keeps launch's default.
     */
    private val fromType: Int by lazy { intent?.getIntExtra(FROM_TYPE_KEY, -1) ?: -1 }

    override fun getThemeTitleText(): String = "确认订单"

    override fun initData() {
        activeViewModel.apply {
            intent?.getStringExtra(DOCUMENTS_KEY)?.let {
                // The TypeToken keeps the element type, which erasure would drop; a plain List
                // class would yield map objects instead of DocumentEntityItem.
                documents.value = GsonFactory.getSingletonGson()
                    .fromJson<List<DocumentEntityItem>>(it, object : TypeToken<List<DocumentEntityItem>>() {}.type)
            }
            intent?.getStringExtra(REPORT_INFO_KEY)?.let {
                // A class token is enough here because ReportMoreBean is not generic.
                reportInfo.value = GsonFactory.getSingletonGson().fromJson(it, ReportMoreBean::class.java)
            }
            getRtAndQaItem()
            orderInfo.observeLiveData {
                // An empty order is what a failed payment leaves behind.
                if (it.id.isNotEmpty()) {
                    showWalletDialog(
                        reportInfo.value.price.toDouble(),
                        this@ReportConfirmOrderActivity,
                        this,
                        true,
                        purchaseNotes.value
                    ) { reportOrderPay() }
                }
            }
            // Any emission opens the success page, whatever its value.
            payStatus.observeLiveData {
                // Falls back to an empty order id when orderInfo holds no value.
                ReportOrderPaySuccessActivity.launch(
                    this@ReportConfirmOrderActivity,
                    orderInfo.value?.id.orEmpty(),
                    reportInfo.value.typeName,
                    ReportOrderPaySuccessActivity.TYPE_REPORT,
                    fromType
                )
            }
        }
    }

    @Composable
    override fun renderPage() {
        val viewModel = activeViewModel
        val report = viewModel.reportInfo.value
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The title comes from resolveReportTitle with the passed name, not from the report
            // info below.
            Text(text = viewModel.resolveReportTitle(reportName), fontSize = 14.sp)
            Text(text = report.typeName, fontSize = 16.sp)
            // Shows the price followed by 钻石; for example, a price of 30 shows as 30钻石.
            Text(text = "${report.price}钻石", fontSize = 14.sp)
            viewModel.documents.value.forEach { Text(text = it.name, fontSize = 14.sp) }
            // Each keystroke writes the whole text back to statusDescription.
            OutlinedTextField(
                value = viewModel.statusDescription.value,
                onValueChange = { viewModel.statusDescription.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("请填写现状描述") }
            )
            Text(text = viewModel.purchaseNotes.value, fontSize = 12.sp)
            Button(onClick = { viewModel.checkOrderState() }, modifier = Modifier.fillMaxWidth()) {
                Text("立即支付")
            }
        }
    }

    companion object {
        const val DOCUMENTS_KEY = "DOCUMENTS"
        const val REPORT_INFO_KEY = "REPORT_INFO"
        const val REPORT_NAME_KEY = "REPORT_NAME"
        const val FROM_TYPE_KEY = "FROM_TYPE"

        @JvmStatic
        fun start(
            context: Context,
            selectExample: List<DocumentEntityItem>,
            reportInfo: ReportMoreBean,
            reportName: String
        ) = launch(context, selectExample, reportInfo, reportName)

        @JvmStatic
        fun launch(
            context: Context,
            documents: List<DocumentEntityItem>,
            reportInfo: ReportMoreBean,
            selectTitle: String,
            fromType: Int = -1
        ) {
            val gson = GsonFactory.getSingletonGson()
            context.startActivity(Intent(context, ReportConfirmOrderActivity::class.java).apply {
                // Both objects travel as JSON strings, written by the same singleton Gson that
                // initData uses to read them back.
                putExtra(DOCUMENTS_KEY, gson.toJson(documents))
                putExtra(REPORT_INFO_KEY, gson.toJson(reportInfo))
                putExtra(REPORT_NAME_KEY, selectTitle)
                putExtra(FROM_TYPE_KEY, fromType)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // or startActivity throws.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
