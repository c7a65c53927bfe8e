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
    // The loading dialog event fires only when isShowDialog is true; errors go to showError
    // with the response message and code, and a failed LOAD_MORE steps the page back.
    handleResponseException(block = { loadTeamListIo(body) },
        success = { coroutineScope { loadTeamListSuccess(it, rte, pageLimit) } },
        error = {
            if (rte == RefreshTypeEnum.LOAD_MORE) setPageValue(page - 1)
            showError(it.msg, it.code)
        },
        complete = { if (isShowDialog) uiChange.dialogEvent.call() },
        isShowDialog = isShowDialog)
}
