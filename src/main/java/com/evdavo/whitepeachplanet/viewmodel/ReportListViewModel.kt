/*
 * Loads report pages for the logged-in user and posts each page's records and a has-more flag as
 * LiveData. The private page counter is shared across calls, so the REFRESH and LOAD_MORE requests
 * depend on the order in which they are made.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.MessageReportBean
import com.evdavo.whitepeachplanet.model.entity.RefreshResult
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils

class ReportListViewModel : BaseViewModel() {
    val refreshResult = MutableLiveData<RefreshResult>()
    val reportItems = MutableLiveData<Pair<RefreshTypeEnum, List<MessageReportBean>?>>()
    /**
     * The page number sent as `current`; it starts at 1, and a failed load-more moves it back so
     * the same page is fetched again.
     */
    private var page = 1

    fun fetchData(refreshTypeEnum: RefreshTypeEnum = RefreshTypeEnum.REFRESH) {
        when (refreshTypeEnum) {
            RefreshTypeEnum.REFRESH -> page = 1
            // LOAD_MORE advances the page before the request, so the next page is fetched, and a
            // failed load-more steps it back; REFRESH always restarts from page 1.
            RefreshTypeEnum.LOAD_MORE -> page++
        }
        launchRequest(
            request = {
                API.service.consultingReport(LoginUtils.userId, current = page)
            },
            success = {
                handlePageData(refreshTypeEnum, it)
            },
            error = {
                if (refreshTypeEnum == RefreshTypeEnum.LOAD_MORE) page--
            })
    }

    private fun handlePageData(
        refreshTypeEnum: RefreshTypeEnum,
        result: BasePageData<MessageReportBean>
    ) {
        // Posted only on a successful response, before the records and the has-more flag.
        finishEvent.postValue(Unit)
        val items = result.records
        reportItems.postValue(Pair(refreshTypeEnum, items))
        // Reports more data only when the records are non-null and non-empty. For example, a
        // load-more that returns an empty list gives false, and so does one with null records.
        refreshResult.postValue(
            RefreshResult(
                refreshTypeEnum,
                items?.isNotEmpty() == true
            )
        )
    }
}
