/*
 * Shows one first-level report category as a scrolling Compose screen: a banner, a promotional
 * image, tappable second-type cards and a list of report goods. The category id arrives in the
 * fragment arguments and is read lazily when data is first requested. Rendering reads state from
 * viewModel, while navigation reads the selected first type and selected items from viewModel2,
 * which is shared with the host activity. Tapping an already-bought report stores it in
 * selectedReport and requests its sample. The sample observer then opens a dialog whose confirm
 * action starts the order screen for that stored report.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ReportConfirmOrderActivity
import com.evdavo.whitepeachplanet.activity.ReportDetailActivity
import com.evdavo.whitepeachplanet.activity.ReportListActivity
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.model.entity.ReportFirstTypeBean
import com.evdavo.whitepeachplanet.model.entity.ReportMoreBean
import com.evdavo.whitepeachplanet.model.entity.ReportSampleBean
import com.evdavo.whitepeachplanet.model.entity.ReportSecondTypeBean
import com.evdavo.whitepeachplanet.model.event.ReportRefresh
import com.evdavo.whitepeachplanet.view.compose.BannerView
import com.evdavo.whitepeachplanet.view.compose.ReportTypeList
import com.evdavo.whitepeachplanet.view.compose.SizedDivider
import com.evdavo.whitepeachplanet.viewmodel.ReportViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable
import evdavo.taobaibai.net.utils.Utils
import org.greenrobot.eventbus.Subscribe

/**
 * 报告模块 一级大类 详情 页
 */
class ReportProFragment : BaseComposeViewModelFragment<ReportViewModel>() {

    /**
     * Factory that carries only the category's typeId into the fragment, under TYPE_ID_KEY.
     */
    companion object {
        const val TYPE_ID_KEY = "TYPE_ID"
        /**
         * Only typeId is kept from reportType; the rest of the bean is not passed to the fragment.
         */
        fun newInstance(reportType: ReportFirstTypeBean): ReportProFragment {
            val bundle = Bundle()
            bundle.putString(TYPE_ID_KEY, reportType.typeId)
            val fragment = ReportProFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Obtained through activityViewModels, so its selected first type and selectedItems are those
     * held at host-activity scope.
     */
    val viewModel2: ReportViewModel by activityViewModels()
    /**
     * Read once, on first access, which happens in onFirstCompose; it is null when there are no
     * arguments or no TYPE_ID_KEY entry.
     */
    val typeId by lazy { readTypeId() }
    private fun readTypeId(): String? {
        return arguments?.getString(TYPE_ID_KEY)
    }


    /**
     * Opens the report list for a tapped second type, with the first type and selected items taken
     * from viewModel2 rather than from typeId. The !! throws if Utils reports no top activity.
     */
    private fun openReportList(bean: ReportSecondTypeBean) {
        ReportListActivity.start(
            Utils.getTopFragmentActivity()!!,
            viewModel2.getSelectedFirstType(),
            bean,
            viewModel2.selectedItems
        )
    }

    /**
     * Opens the detail screen for a goods item, passing only the first type's typeName rather than
     * the whole first-type bean.
     */
    private fun openReportDetail(bean: ReportMoreBean) {
        ReportDetailActivity.start(Utils.getTopFragmentActivity()!!, viewModel2.selectedItems, bean, viewModel2.getSelectedFirstType().typeName)
    }

    /**
     * selectedReport must be set before the sample request, because showSampleDialog reads it when
     * the sample arrives through sampleReportLiveData.
     */
    private fun selectReportType(bean: ReportMoreBean) {
        viewModel.selectedReport.value = bean
        viewModel.getSampleReport(bean.typeId)
    }

    /**
     * Starts ordering directly from a buy click, without the sample dialog.
     */
    private fun confirmReportOrder(bean: ReportMoreBean) {
        ReportConfirmOrderActivity.start(Utils.getTopFragmentActivity()!!, viewModel2.selectedItems, bean, viewModel2.getSelectedFirstType().typeName)
    }

    /**
     * Called by the sampleReportLiveData observer and shows the sample's title and content with a
     * confirm callback.
     */
    private fun showSampleDialog(bean: ReportSampleBean) {
        // Captured when the dialog opens, so a later change to selectedReport does not affect this
        // dialog; if nothing is selected, an empty ReportMoreBean is ordered instead.
        val goodInfo = viewModel.selectedReport.value ?: ReportMoreBean()
        DialogUtils.getInstance().showReportExampleDialog(
            childFragmentManager,
            bean.sampleReportTitle,
            bean.sampleReportContent
        ) { goToConfirmOrder(goodInfo) }
    }

    /**
     * Same order start as confirmReportOrder, but reached from the sample dialog's confirm action.
     */
    private fun goToConfirmOrder(goodInfo: ReportMoreBean) {
        ReportConfirmOrderActivity.start(
            Utils.getTopFragmentActivity()!!,
            viewModel2.selectedItems,
            goodInfo, viewModel2.getSelectedFirstType().typeName
        )
    }

    /**
     * Draws nothing until banners has emitted a non-empty list.
     */
    @Composable
    fun renderBanner() {
        // observeAsState is null before the LiveData's first value, so the let block is skipped at
        // that point.
        val viewState = viewModel.banners.observeAsState()
        viewState.value?.let { banners ->
            if (banners.isNotEmpty()) {
                // The banner height comes from calculateScale, read as a dp value, with auto-play
                // off and clicks ignored.
                BannerView(
                    activity = requireActivity(),
                    items = banners,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .height(viewModel.calculateScale(requireActivity()).dp),
                    autoPlay = false,
                    horizontal = Alignment.End,
                    onBannerClick = {
                        // ignore
                    }
                )
            }
        }
    }

    /**
     * Draws the "分类" heading and one 112dp card per second type; onTypeSelect defaults to doing
     * nothing.
     */
    @Composable
    fun renderTypeList(onTypeSelect: (ReportSecondTypeBean) -> Unit = {}) {
        val typeListState = viewModel.secondTypes.value
        val goodsMoreState = viewModel.goodsMore.value
        Column(modifier = Modifier.padding(top = 16.dp)) {

            // The heading needs both lists to be non-empty, but the cards below depend only on
            // typeListState, so cards can appear without a heading.
            if (typeListState.isNotEmpty() && goodsMoreState.isNotEmpty()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SizedDivider(height = 2, width = 11)
                    Text(
                        text = "分类",
                        modifier = Modifier.padding(start = 6.dp),
                        color = PlanetTheme.colors.titleText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                }
            }


            // Cards are laid out in a plain Column inside the parent's vertical scroll, not in a
            // lazy list.
            Column(verticalArrangement = Arrangement.Top) {
                typeListState.forEach { typeBean ->
                    Box(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .height(112.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .fillMaxWidth()
                            .noDoubleClickable {
                                // Wrapped in noDoubleClickable from the base utilities, which
                                // handles repeated taps.
                                onTypeSelect(typeBean)
                            }
                    ) {
                        // The background image is stretched with FillBounds to fill the whole
                        // card; the text column is drawn over it.
                        AsyncImage(
                            model = typeBean.typeImg,
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(13.75.dp)),
                            contentScale = ContentScale.FillBounds
                        )

                        // The name, description and count tag stack down the left side of the
                        // card.
                        Column(modifier = Modifier.padding(start = 16.dp, top = 0.dp)) {
                            Text(
                                text = typeBean.typeName,
                                modifier = Modifier.padding(top = 12.dp),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = typeBean.typeDescription,
                                modifier = Modifier.padding(top = 0.dp),
                                fontSize = 14.sp, color = PlanetTheme.colors.secondaryText
                            )
                            // 包含n份报告
                            Row(
                                modifier = Modifier
                                    .padding(top = 10.dp)
                                    .width(96.5.dp)
                                    .height(27.5.dp)
                                    .background(PlanetTheme.colors.tagBackground, RoundedCornerShape(13.75.dp)),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically,

                                ) {
                                // For example, a childCount of 3 shows "包含3份报告" inside the 96.5 by
                                // 27.5dp rounded tag.
                                Text(text = "包含${typeBean.childCount}份报告", modifier = Modifier, fontSize = 11.sp, color = PlanetTheme.colors.secondaryText)
                                Image(
                                    painter = painterResource(R.mipmap.m6),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(start = 3.dp)
                                        .height(7.dp)
                                        .width(7.dp),
                                    contentScale = ContentScale.Crop
                                )
                            }

                        }

                    }
                }

            }

        }
    }

    @Composable
    fun renderHeaderImage() {
        // The header image is drawn only when the promotionalImage value is not empty.
        val headUrl = viewModel.promotionalImage
        if (headUrl.value.isNotEmpty()) {
            AsyncImage(
                model = headUrl.value,
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
    }

    /**
     * Places the banner outside the horizontal padding so that it spans the full width, and places
     * the remaining sections in a 16dp padded column.
     */
    @Preview
    @Composable
    override fun Content() {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // Shown first, above the padded content.
            renderBanner()
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                renderHeaderImage()
                renderTypeList(onTypeSelect = { openReportList(it) })
                // Gets the same secondTypes list as renderTypeList, together with goodsMore; item
                // clicks open details, bought clicks go through the sample flow, and buy clicks go
                // straight to the order screen.
                ReportTypeList(
                    secondTypeList = viewModel.secondTypes.value,
                    moreList = viewModel.goodsMore.value,
                    onItemClick = { openReportDetail(it) },
                    onBoughtClick = { selectReportType(it) },
                    onBuyClick = { confirmReportOrder(it) })
            }


        }
    }

    /**
     * The observer is attached before any request is made, so the first sample result is already
     * handled; then banner, image and type data are loaded.
     */
    override fun onFirstCompose() {
        observeData(viewModel.sampleReportLiveData) {
            showSampleDialog(it)
        }
        viewModel.getBannerAndImgData()
        // If typeId is null, an empty string is passed to getTypeAndMore instead.
        viewModel.getTypeAndMore(typeId ?: "")
    }
    /**
     * Turning this on is what lets the base class deliver ReportRefresh to paySuccessRefresh.
     */
    override fun isEventBusEnabled() = true

    /**
     * On a ReportRefresh event, reloads the types and goods for the same typeId, so the bought and
     * buy states shown come from fresh data.
     */
    @Subscribe
    fun paySuccessRefresh(event: ReportRefresh) {
        viewModel.getTypeAndMore(typeId ?: "")
    }

}
