/*
 * Runs requestApplyTeam(map) through model.handleResponseException and turns its paged TeamInfo
 * result into updates of groupViewModel's teamListResult and refreshResult. The refresh flag both
 * shows the loading dialog and dismisses it on complete. On error, a LOAD_MORE lowers
 * groupViewModel.page by one, and then the message and code are shown through errorModel.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.RefreshResult
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.model.entity.TeamInfo
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.coroutineScope

suspend fun launchApplyTeam(
    model: BaseViewModel,
    refresh: Boolean,
    map: HashMap<String, Any>,
    rte: RefreshTypeEnum,
    groupViewModel: GroupViewModel,
    errorModel: BaseViewModel
) = model.handleResponseException(
    block = { requestApplyTeam(map) },
    success = { response ->
        coroutineScope {
            // Something is posted only when the response succeeds and its data casts to
            // BasePageData; otherwise neither result changes. Examples for refreshResult: page 1
            // with 10 records posts true, page 1 with 7 posts false, and page 3 with 4 posts true.
            if (response.success) {
                (response.data as? BasePageData<TeamInfo>)?.let { pageData ->
                    when (rte) {
                        RefreshTypeEnum.REFRESH -> {
                            // REFRESH replaces the held list with only this page's records.
                            groupViewModel.teamListResult.postValue(
                                Pair(rte, pageData.records)
                            )
                        }
                        RefreshTypeEnum.LOAD_MORE -> {
                            // LOAD_MORE copies the list already held and appends this page after
                            // it, so earlier pages keep their order.
                            val newList = groupViewModel.teamListResult.value?.second
                                ?.toMutableList()?.apply { addAll(pageData.records) }
                                ?.toList() ?: listOf()
                            groupViewModel.teamListResult.postValue(Pair(rte, newList))
                        }
                    }
                    // More data is available unless the page is empty, or on the first page, not full
                    groupViewModel.refreshResult.postValue(
                        RefreshResult(
                            rte,
                            !(if (groupViewModel.page == 1) pageData.records.isEmpty() || pageData.records.size != 10
                            else pageData.records.isEmpty())
                        )
                    )
                }
            } else {
                // A token error sends the token-error broadcast instead of throwing; any other
                // failure code is thrown as a ResponseThrowable carrying the whole response.
                if (response.code == ERROR.TOKEN_ERROR.code) {
                    model.sendTokenErrorBroadcast()
                } else
                    throw ResponseThrowable(response)
            }
        }
    },
    error = { e ->
        // A failed LOAD_MORE steps the page back, so the next one asks for the same page again.
        if (rte == RefreshTypeEnum.LOAD_MORE) groupViewModel.setPageValue(groupViewModel.page - 1)
        errorModel.showError(e.msg, e.code)
    },
    complete = { if(refresh) model.uiChange.dismissDialog.call() },
    isShowDialog = refresh
)
