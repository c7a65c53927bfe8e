/*
 * Shows the reports under one second-level report type and sends the user on to detail, sample
 * preview or order confirmation. The caller passes the first type, second type and selected
 * documents as JSON strings in intent extras, and the activity lazily decodes each one, using an
 * empty default when it is absent. initData observes the sample-report result and then loads the
 * goods for the second type's id, which renderPage lists through ReportTypeList. The "bought" path
 * has to store the selected report in the view model before requesting its sample, because the
 * observer reads it back when the result arrives.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.ReportFirstTypeBean
import com.evdavo.whitepeachplanet.model.entity.ReportMoreBean
import com.evdavo.whitepeachplanet.model.entity.ReportSecondTypeBean
import com.evdavo.whitepeachplanet.view.compose.ReportTypeList
import com.evdavo.whitepeachplanet.viewmodel.ReportViewModel

import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.net.network.factory.GsonFactory
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils

import com.google.gson.reflect.TypeToken

import kotlin.jvm.JvmStatic

class ReportListActivity : BaseComposeViewModelActivity<ReportViewModel>() {

    companion object {

        /**
         * Intent extra keys that start writes and the lazy properties read back, each holding a
         * Gson JSON string.
         */
        const val TITLE_TYPE = "TITLE_TYPE"

        const val SECOND_TYPE = "SECOND_TYPE"

        const val SELECT_DOCUMENT = "SELECT_DOCUMENT"

        /**
         * Serializes all three arguments with the shared Gson instance, logs each JSON string, and
         * then launches the activity.
         */
        @JvmStatic
        fun start(
            context: Context,
            firstType: ReportFirstTypeBean,
            secondType: ReportSecondTypeBean,
            selectDocument: MutableList<DocumentEntityItem>
        ) {
            val intent = Intent(context, ReportListActivity::class.java)
            LogUtils.debug("<top>.putObjectExtra: ${GsonFactory.getSingletonGson().toJson(firstType)}")
            intent.putExtra(TITLE_TYPE, GsonFactory.getSingletonGson().toJson(firstType))
            LogUtils.debug("<top>.putObjectExtra: ${GsonFactory.getSingletonGson().toJson(secondType)}")
            intent.putExtra(SECOND_TYPE, GsonFactory.getSingletonGson().toJson(secondType))
            LogUtils.debug("<top>.putObjectExtra: ${GsonFactory.getSingletonGson().toJson(selectDocument)}")
            intent.putExtra(SELECT_DOCUMENT, GsonFactory.getSingletonGson().toJson(selectDocument))
            context.startActivity(intent)
        }
    }

    // 类型报告名
    private val firstType by lazy {
        intent?.getStringExtra(TITLE_TYPE)?.let {
            GsonFactory.getSingletonGson().fromJson(it, ReportFirstTypeBean::class.java)
        } ?: ReportFirstTypeBean()
    }

    /**
     * Falls back to a default ReportSecondTypeBean when the extra is missing, so the title and
     * loadSamples may receive that bean's default fields.
     */
    private val secondType by lazy {
        intent?.getStringExtra(SECOND_TYPE)?.let {
            GsonFactory.getSingletonGson().fromJson(it, ReportSecondTypeBean::class.java)
        } ?: ReportSecondTypeBean()
    }

    /**
     * If the extra is missing, Gson returns null for a null JSON string, so the elvis gives an
     * empty mutable list instead.
     */
    private val selectDocument by lazy {
        intent?.let {
            GsonFactory.getSingletonGson().fromJson<List<DocumentEntityItem>>(
                it.getStringExtra(SELECT_DOCUMENT),
                object : TypeToken<List<DocumentEntityItem>>() {}.type
            )?.toMutableList()
        } ?: mutableListOf()
    }

    @Composable
    override fun renderPage() {
        val scrollState = ScrollState(0)
        // The second-type list is passed empty, so only the goods list for this type is shown.
        val goodsList = activeViewModel.goodsList.value
        Column(
            Modifier
                .fillMaxSize()
                .background(color = PlanetTheme.colors.pageBackground)
                .padding(horizontal = 16.dp)
        ) {
            // Item clicks open the detail page. Purchase clicks open order confirmation from the
            // top FragmentActivity, and the `!!` throws if there is none. The bought callback
            // stores the report first so the sample observer in initData can pair the result with
            // it.
            ReportTypeList(
                secondTypeList = emptyList(),
                moreList = goodsList,
                onItemClick = { report ->
                    ReportDetailActivity.start(
                        context = this@ReportListActivity,
                        selectDocument = selectDocument,
                        goodInfo = report,
                        selectTitle = firstType.typeName
                    )
                },
                onBoughtClick = { reportMoreBean ->
                    activeViewModel.selectedReport.value = reportMoreBean
                    activeViewModel.getSampleReport(reportMoreBean.typeId)
                },
                onBuyClick = { reportMoreBean ->
                    ReportConfirmOrderActivity.start(
                        context = Utils.getTopFragmentActivity()!!,
                        selectExample = selectDocument,
                        reportInfo = reportMoreBean,
                        reportName = firstType.typeName
                    )
                }
            )
        }
    }

    /**
     * A centered placeholder made of an image and the hint text "暂无更多报告" ("no more reports yet").
     */
    @Composable
    private fun emptyState() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.mipmap.ic_report_empty),
                contentDescription = "",
            )
            Text(
                text = "暂无更多报告",
                fontSize = 14.sp,
                color = PlanetTheme.colors.hintText
            )
        }
    }

    /**
     * Despite its name, this asks the view model for goods by type id, the data that feeds
     * goodsList in renderPage.
     */
    fun loadSamples(reportType: String) =
        activeViewModel.getGoodsByTypeId(reportType)

    override fun getContentTheme(): Int = R.color.content_theme

    override fun initData() {
        // Registered before the load call below so no sample result is missed. Each emitted sample
        // opens a dialog whose call button proceeds to order confirmation.
        observeData(activeViewModel.sampleReportLiveData) {
            // Captured when the sample arrives, so the dialog orders the report chosen in
            // onBoughtClick, or an empty ReportMoreBean if none was stored.
            val reportInfo = activeViewModel.selectedReport.value ?: ReportMoreBean()
            DialogUtils.getInstance()
                .showReportExampleDialog(supportFragmentManager, it.sampleReportTitle,
                    it.sampleReportContent, callClick = {
                        ReportConfirmOrderActivity.start(
                            context = Utils.getTopFragmentActivity()!!,
                            selectExample = selectDocument,
                            reportInfo = reportInfo,
                            reportName = firstType.typeName
                        )
                    })
        }
        loadSamples(secondType.typeId)
    }

    /**
     * The page title comes from the second type, while order and detail screens receive the first
     * type's name.
     */
    override fun getThemeTitleText(): String = secondType.typeName

}
