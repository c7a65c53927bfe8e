/*
 * Shows a pull-to-refresh, paged list of astrologer records for one type number passed in the
 * fragment arguments. Each request goes through the view model's getPage with that type and the
 * view model's page counter. The result is read back from pageResultLiveData as a list, a
 * can-load-more flag and a timestamp. A reload from page 1 happens on first composition, on
 * pull-to-refresh, on each view-model tick and whenever an EventBus ConsultationCondition arrives.
 * Records emitted on checkedRecordLiveData open the order screen.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.activity.OrderActivity
import com.evdavo.whitepeachplanet.model.entity.AstrologerListBean
import com.evdavo.whitepeachplanet.model.entity.ConsultationCondition
import com.evdavo.whitepeachplanet.model.entity.RequestList
import com.evdavo.whitepeachplanet.model.enums.AstrologerTypeEnum
import com.evdavo.whitepeachplanet.view.compose.AstrologerCard
import com.evdavo.whitepeachplanet.viewmodel.AstrologerViewMode
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelFragment
import evdavo.taobaibai.base.widget.RefreshLoadingState
import evdavo.taobaibai.base.widget.SwipeListRefresh
import evdavo.taobaibai.net.utils.LogUtils
import org.greenrobot.eventbus.Subscribe
import java.util.Date

class AstrologerConsultListFragment :
    BaseComposeViewModelFragment<AstrologerViewMode>() {
    val logTag: String = "AstrologerConsultListFragment"
    /**
     * Read lazily so the arguments set by newInstance are present when it is first used; a missing
     * Bundle or key gives 0.
     */
    val type: Int by lazy { readType() }
    val tagList: List<String> = emptyList()

    val refreshState by mutableStateOf(
        RefreshLoadingState()
    )

    /**
     * EventBus delivers a new filter here because isEventBusEnabled returns true; the condition is
     * stored on the view model before refresh, so the page-1 request is made with it.
     */
    @Subscribe
    fun AdapterChooseCollection(selectCondition: ConsultationCondition) {
        viewModel.consultationCondition = selectCondition
        refresh()
    }

    override fun isEventBusEnabled(): Boolean = true

    /**
     * Null record fields are passed as 0L or empty strings, so the order screen always receives
     * non-null values.
     */
    private fun openOrder(item: AstrologerListBean.Record) {
        OrderActivity.start(
            requireContext(),
            item.id ?: 0L,
            item.nickname ?: "",
            item.avatar ?: "",
            item.hxUsername ?: ""
        )
    }

    override fun onFirstCompose() {
        LogUtils.debug("AstrologerConsultListFragment.initData: ")
        refresh()
        // Observed after the first refresh call; each record the view model emits on this stream
        // opens one order screen.
        observeData(viewModel.checkedRecordLiveData) {
            openOrder(it)
        }
    }

    fun refresh() {
        LogUtils.i(logTag,"AstrologerConsultListActivity.refresh: ")
        // Resetting the counter first means both the request and the page check in PageContentView
        // see page 1.
        viewModel.page = 1
        viewModel.getPage(
            RequestList(
                type = type.toString(),
                current = viewModel.page
            )
        )
    }


    fun loadNextPage() {
        // Increments before the request, so from page 3 the next call asks for current = 4.
        viewModel.page++
        viewModel.getPage(
            RequestList(
                type = type.toString(),
                current = viewModel.page
            )
        )
    }


    private fun readType(): Int {
        return arguments?.getInt(TYPE_KEY) ?: 0
    }

    companion object {
        const val TYPE_KEY = "type"

        fun newInstance(type: Int): AstrologerConsultListFragment {
            val fragment = AstrologerConsultListFragment()
            val args = Bundle()
            args.putInt(TYPE_KEY, type)
            fragment.arguments = args
            return fragment
        }
    }

    @Composable
    override fun Content() {
        LogUtils.debug("AstrologerConsultListFragment.InitView: ")
        PageContentView()
        // Reassigned on each composition; every tick reloads the list from page 1.
        viewModel.tickCallback = {
            LogUtils.debug("AstrologerConsultListFragment.InitView: ")
            refresh()
        }
    }

    @Composable
    fun PageContentView() {
        // Before the first result arrives, the list is empty and can-load-more is true; the
        // timestamp is ignored.
        val (list, canLoadMore, _) = viewModel.pageResultLiveData.observeAsState().value
            ?: Triple(
                emptyList<AstrologerListBean.Record>(),
                true,
                Date().time
            )
        LogUtils.i(
            logTag,
            "AstrologerConsultListActivity.PageContentView: $type ${viewModel.page} ${list.size} $canLoadMore"
        )
        // The loading state is driven by the page counter, so page 1 and later pages call
        // different methods with the same canLoadMore flag.
        if (viewModel.page == 1) {
            refreshState.finishLoadMore(canLoadMore)
        } else {
            refreshState.startRefresh(canLoadMore)
        }
        SwipeListRefresh(
            list = list,
            loadingState = refreshState,
            onRefresh = { this@AstrologerConsultListFragment.onPullRefresh() },
            onLoad = { this@AstrologerConsultListFragment.onLoadMore() },
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            emptyContent = { },
        ) { _, item ->
            AstrologerCard(item) { itemEnumType, item ->
                when (itemEnumType) {
                    // A card tapped as a person opens the astrologer screen with the id as a
                    // string; a null id becomes "null".
                    AstrologerTypeEnum.PERSON -> {
                        AstrologerActivity.start( requireContext(),item.id.toString())
                    }
                    // Appointment taps are handed to the view model's check rather than opening
                    // the order directly.
                    AstrologerTypeEnum.APPOINTMENT -> {
                        viewModel.check(item)
                    }
                }
            }
        }
    }

    private fun onPullRefresh() {
        LogUtils.i(logTag,"AstrologerConsultListActivity.PageContentView:onRefresh() ")
        refresh()
    }

    private fun onLoadMore() {
        loadNextPage()
    }


}
