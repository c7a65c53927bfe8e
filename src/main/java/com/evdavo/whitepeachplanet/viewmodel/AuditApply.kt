/*
 * Sends an audit-apply request through the view model's response handler and routes the result. On
 * success the given team info is posted to the group view model's selectedTeam. A token error
 * sends the token broadcast, and any other failure is thrown as ResponseThrowable. The error
 * callback passes the message and code to errorModel.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.TeamInfo
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.coroutineScope
import okhttp3.RequestBody

internal suspend fun auditApply(
    model: BaseViewModel,
    finishOnComplete: Boolean,
    body: RequestBody,
    viewModel: GroupViewModel,
    info: TeamInfo,
    errorModel: BaseViewModel,
) {
    model.handleResponseException({ AuditApplyDispatch(body).run() }, { response ->
        coroutineScope {
            when (response.success) {
                true -> {
                    viewModel.selectedTeam.postValue(info)
                }
                // 401 means the login expired; anything else is reported as an error
                else -> when (response.code) {
                    ERROR.TOKEN_ERROR.code -> model.sendTokenErrorBroadcast()
                    else -> throw ResponseThrowable(response)
                }
            }
        }
    }, { throwable ->
        errorModel.handleError(throwable.msg, throwable.code)
    }, {
        // The dialog is dismissed only when finishOnComplete is set, and the same flag is passed
        // as the handler's last argument.
        if (finishOnComplete) model.uiChange.dismissDialogEvent.call()
    }, finishOnComplete)
}
