/*
 * Turns a paged group-list response into LiveData posts. On success it posts the records, paired
 * with the refresh type, to groupListResult. It also posts a RefreshResult to refreshResult saying
 * whether more pages are expected. A token error sends a broadcast instead, and any other failure
 * throws.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.Group
import com.evdavo.whitepeachplanet.model.entity.RefreshResult
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

fun GroupViewModel.loadTeamListSuccess(
    baseGenericResponse: BaseGenericResponse<BasePageData<Group>>,
    rte: RefreshTypeEnum,
    pageLimit: Int,
) {
    if (baseGenericResponse.success) {
        val result = baseGenericResponse.data
        // data is already typed as BasePageData, so this check passes only when data is non-null;
        // a null data takes the else branch below.
        if (baseGenericResponse.data is BasePageData<Group>) {
            when (rte) {
                RefreshTypeEnum.REFRESH -> groupListResult.postValue(Pair(rte, result?.records ?: emptyList()))
                RefreshTypeEnum.LOAD_MORE -> groupListResult.postValue(Pair(rte, result?.records?.toMutableList() ?: emptyList()))
            }
            // On the first page, more data is expected only when a full page came back
            refreshResult.postValue(RefreshResult(rte, if (page == 1) result?.records?.isNotEmpty() == true && result?.records?.size == pageLimit else result?.records?.isNotEmpty() == true))
        } else {
            groupListResult.postValue(Pair(rte, emptyList()))
            // With no page data, no further pages are reported, whatever the current page is.
            refreshResult.postValue(RefreshResult(rte, if (page == 1) false else false))
        }
    } else if (baseGenericResponse.code == ERROR.TOKEN_ERROR.code) {
        // The token error is handled by a broadcast only: nothing is posted and nothing is thrown.
        sendTokenErrorBroadcast()
    } else {
        throw ResponseThrowable(baseGenericResponse)
    }
}
