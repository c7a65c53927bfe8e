/*
 * Shows a pull-to-refresh, pageable list of report orders for one integer order type, which is
 * passed in through the fragment arguments. newInstance stores the type in the arguments, and
 * orderType reads it lazily. onFirstCompose starts the first load and subscribes to
 * viewModel.reportLiveData. onRefreshResult then replaces or extends viewModel.orderList, which
 * Content hands to SwipeOrderList for rendering. Tapping a card opens the detail activity with the
 * same order type and that order's id.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.QuestReportOrderDetailActivity
import com.evdavo.whitepeachplanet.dialog.AstrolabeMainDialog
import com.evdavo.whitepeachplanet.model.entity.CardsDicesBean
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.QuestionReportOrderBean
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.view.drawCardRow
import com.evdavo.whitepeachplanet.view.drawDiceRow
import com.evdavo.whitepeachplanet.view.drawProfileNames
import com.evdavo.whitepeachplanet.viewmodel.QuestReportOrderViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.base.widget.SwipeListRefresh
import evdavo.taobaibai.baselibrary.widget.EmptyContentLayout

class QuestReportOrderListFragment : BaseComposeViewModelFragment<QuestReportOrderViewModel>() {

    /**
     * Falls back to 0 when there are no arguments, and getInt also returns 0 for a missing key, so
     * a fragment not built through newInstance loads type 0.
     */
    private fun readOrderType(): Int {
        return arguments?.getInt(ORDER_TYPE_KEY) ?: 0
    }

    /**
     * Evaluated once, on first access, so the arguments must be in place before the first load or
     * detail launch; later changes to the arguments are not seen.
     */
    val orderType: Int by lazy { readOrderType() }

    @Composable
    @Preview
    override fun Content() {
        Column(modifier = Modifier.fillMaxSize()) {
            // Passing function references lets the list trigger reloads and paging without knowing
            // the order type.
            SwipeOrderList(viewModel.orderList, ::reloadOrders, ::loadMoreOrders)
        }
    }

    /**
     * The first load uses the same call as reloadOrders, with no refresh type, and the LiveData
     * observer is registered right after it to receive that result.
     */
    override fun onFirstCompose() {
        viewModel.loadReportOrders(orderType)
        observeData(viewModel.reportLiveData, ::onRefreshResult)
    }

    private fun reloadOrders() {
        viewModel.loadReportOrders(orderType)
    }

    private fun loadMoreOrders() {
        viewModel.loadReportOrders(orderType, RefreshTypeEnum.LOAD_MORE)
    }

    /**
     * The first element is the refresh type that the view model tagged the fetched page with.
     * REFRESH replaces the list and LOAD_MORE appends to it. For example, with 4 orders shown, a
     * LOAD_MORE page of 4 gives 8. An empty page passes false to the loading state in either
     * branch.
     */
    private fun onRefreshResult(pair: Pair<RefreshTypeEnum, List<QuestionReportOrderBean>>) {
        pair?.run {
            val list = this.second
            when (this.first) {
                RefreshTypeEnum.REFRESH -> {
                    viewModel.orderList = list
                    viewModel.loadingState.finishLoadMore(list.isNotEmpty())
                }

                RefreshTypeEnum.LOAD_MORE -> {
                    // Assigns a new concatenated list instead of mutating the old one, so the
                    // property itself is reassigned.
                    viewModel.orderList = viewModel.orderList + list
                    viewModel.loadingState.startRefresh(list.isNotEmpty())
                }
            }
        }
    }

    private fun openOrderDetail(value: QuestionReportOrderBean) {
        // A missing order id is sent as an empty string.
        QuestReportOrderDetailActivity.start(requireContext(), orderType, value.orderId ?: "")
    }

    /**
     * A null list shows nothing, and a null title becomes an empty string.
     */
    fun showAstrolabeDialog(title: String?, list: List<DocumentEntityItem>?) {
        list?.run {
            AstrolabeMainDialog.show(childFragmentManager, title ?: "", this)
        }
    }

    /**
     * Items render through renderOrderCard, and the empty layout shows an illustration with a
     * message string when dataList has nothing.
     */
    @Composable
    fun SwipeOrderList(
        dataList: List<QuestionReportOrderBean>,
        refreshCall: () -> Unit,
        loadCall: () -> Unit
    ) {
        // 下拉加载更多控件
        SwipeListRefresh(
            list = dataList,
            loadingState = viewModel.loadingState,
            onRefresh = refreshCall,
            onLoad = loadCall,
            emptyContent = {
                EmptyContentLayout(
                    R.mipmap.ud,
                    getString(R.string.E2),
                    Modifier.fillMaxWidth(),
                    0.5f
                )
            }
        ) { _: Int, item: QuestionReportOrderBean ->
            renderOrderCard(item)
        }
    }

    /**
     * Each card shows the title, then up to two lines of description when it is non-empty, then
     * exactly one of a card row, a dice row or a profile-name strip.
     */
    @Composable
    fun renderOrderCard(value: QuestionReportOrderBean) {
        val theme = PlanetTheme.colors
        Column(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
                .background(theme.cardBackground(), RoundedCornerShape(6.dp))
                .padding(12.dp)
                .noDoubleClickableModifier {
                    // A tap on anywhere in the padded card opens this order's detail screen.
                    openOrderDetail(value)
                }
        ) {
            Text(
                text = value.contentTitle ?: "",
                color = theme.primaryText,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,

                )

            val description = value.description
            // The check rules out null, so the non-null assertion below cannot fail.
            if (description.isNullOrEmpty().not()) {
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = description!!,
                    color = theme.secondaryText(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }

            val cards: List<CardsDicesBean>? = value.cards
            val dices: List<CardsDicesBean>? = value.dices
            // Cards take precedence: when both cards and dices are present, only cards are drawn.
            // A non-null but empty list still selects its branch.
            if (cards != null) {
                drawCardRow(
                    Modifier
                        .padding(top = 12.dp)
                        .height(180.dp)
                        .background(theme.panelBackground(), RoundedCornerShape(4.dp))
                        .padding(vertical = 8.dp),
                    cards
                )
            } else if (dices != null) {
                drawDiceRow(
                    Modifier
                        .padding(top = 12.dp)
                        .height(112.dp)
                        .background(theme.panelBackground(), RoundedCornerShape(4.dp))
                        .padding(vertical = 8.dp), dices
                )
            } else {
                // Reached only when both cards and dices are null; null profiles are drawn as an
                // empty list.
                drawProfileNames(
                    Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .height(36.dp)
                        .background(theme.panelBackground(), RoundedCornerShape(4.dp)),
                    value.userProfiles ?: emptyList()
                )
            }
        }
    }

    companion object {
        /**
         * Shared by newInstance and readOrderType, so both must use this same key.
         */
        const val ORDER_TYPE_KEY = "ORDER_TYPE"

        const val INITIAL_PAGE = 1
        const val PAGE_SIZE = 4

        /**
         * Builds the fragment with its order type in the arguments, which orderType later reads.
         */
        fun newInstance(orderType: Int): QuestReportOrderListFragment {
            val bundle = Bundle().apply {
                putInt(ORDER_TYPE_KEY, orderType)
            }
            return QuestReportOrderListFragment().apply {
                arguments = bundle
            }
        }
    }
}
