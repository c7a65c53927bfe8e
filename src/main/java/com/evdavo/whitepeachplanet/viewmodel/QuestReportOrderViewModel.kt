/*
 * Loads a user's question report orders in pages of ten, plus a single order's detail, through the
 * API service using launchRequest from BaseViewModel. loadReportOrders works out the page to
 * request from the refresh type and sends it in a request body. On success it records that page
 * and posts the items, tagged with the refresh type, to reportLiveData. loadReportOrderDetail puts
 * its result into the Compose state detail.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.QuestionReportOrderBean
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.widget.RefreshLoadingState
import evdavo.taobaibai.net.utils.Utils
import okhttp3.RequestBody

class QuestReportOrderViewModel :
    BaseViewModel(Utils.getApp()) {

    var loadingState by mutableStateOf(RefreshLoadingState())
    /**
     * The last page that loaded successfully; it is the base for the next LOAD_MORE.
     */
    private var page = 1

    /**
     * The refresh type goes with the items so an observer can tell whether to replace its list or
     * append to it.
     */
    val reportLiveData = MutableLiveData<Pair<RefreshTypeEnum, List<QuestionReportOrderBean>>>()

    var orderList: List<QuestionReportOrderBean> by mutableStateOf(emptyList())
    var detail: QuestionReportOrderBean by mutableStateOf(QuestionReportOrderBean())

    fun loadReportOrderDetail(orderId: String?) {
        // A null orderId is sent as an empty string.
        launchRequest({ API.instance.getService().getMyPurchase(orderId ?: "") }, {
            detail = it
        })
    }

    fun loadReportOrders(
        type: Int,
        refreshTypeEnum: RefreshTypeEnum = RefreshTypeEnum.REFRESH
    ) {
        // This stays 1 for REFRESH, so a refresh always asks for the first page.
        var requestPage = 1
        when (refreshTypeEnum) {
            RefreshTypeEnum.REFRESH -> {
                // Unlike LOAD_MORE, the reset happens at once, before the request has succeeded.
                page = 1
            }

            RefreshTypeEnum.LOAD_MORE -> {
                // The page moves only once the request succeeds, and only a REFRESH sets it back to 1.
                // For example, two LOAD_MORE calls after a refresh send current=3.
                requestPage = page + 1
            }

        }
        val map = hashMapOf<String, Any>()
        map["current"] = requestPage
        map["size"] = 10
        map["type"] = type
        // The body is built before the request is launched
        val body: RequestBody = createRequestBody(map)
        launchRequest({
            API.instance.getService()
                .getMyPurchaseList(body)
        }, {
            // If the request fails, page is unchanged, so the next LOAD_MORE asks for the same
            // page again.
            page = requestPage
            reportLiveData.postValue(Pair(refreshTypeEnum, it))
        })
    }

}
