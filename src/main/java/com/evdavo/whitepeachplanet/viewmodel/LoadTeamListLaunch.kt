package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import kotlinx.coroutines.coroutineScope
import okhttp3.RequestBody

suspend fun GroupViewModel.loadTeamListLaunch(
    body: RequestBody,
    rte: RefreshTypeEnum,
    pageLimit: Int,
    isShowDialog: Boolean,
) {
    // The loading dialog event fires only when isShowDialog is true; errors go to showErrorMessage
    // with the response message and code.
    handleNullableResponseException(requestBlock = { loadTeamListRequest(body) },
        successBlock = { coroutineScope { loadTeamListSuccess(it, rte, pageLimit) } },
        errorBlock = { showErrorMessage(it.msg, it.code) },
        loadingBlock = { if (isShowDialog) uiChange.dialogEvent.call() },
        isShowDialog = isShowDialog)
}
