/*
 * Sends a request to hand a team's leader role to another user and handles the reply through the
 * base view model's response handling. The request body is built from a map of the team id and the
 * new leader's id, and the call runs on the IO dispatcher. A successful reply shows a toast, a
 * token error sends a broadcast, and any other reply is thrown as a ResponseThrowable. The error
 * callback passes that message and code to the given view model's handler. When showLoading is
 * set, the last callback dismisses the loading dialog.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Coroutine body of GroupViewModel.transferLeaderSent: asks the server to hand the
 * team leader role to another user and shows a toast when it succeeds.
 */
suspend fun evdavo.taobaibai.base.basemvvm.BaseViewModel.transferLeaderSentInlined(
    showLoading: Boolean,
    teamId: String,
    newLeaderUserId: String,
    baseViewModel: evdavo.taobaibai.base.basemvvm.BaseViewModel,
) {
    handleResponseException(
        {
            // Moves the network call onto the IO dispatcher.
            withContext(Dispatchers.IO) {
                API.service.sendTransferLeader(
                    BaseViewModel.mapToRequestBody(
                        mapOf(
                            "teamId" to teamId,
                            "newLeaderUserId" to newLeaderUserId,
                        )
                    )
                )
            }
        },
        { it ->
            coroutineScope {
                val response = it
                if (response.success) {
                    // Both branches show the same toast, so a successful reply with null data
                    // still counts as a completed transfer.
                    if (it.data != null) {
                        it.data
                        showToastWithDefaults("转让成功")
                    } else {
                        showToastWithDefaults("转让成功")
                    }
                } else if (it.code == ERROR.TOKEN_ERROR.code) {
                    sendTokenErrorBroadcast()
                } else {
                    throw ResponseThrowable(it)
                }
            }
        },
        { throwable ->
            val exception = throwable
            baseViewModel.defaultErrorHandler2(exception.msg, exception.code)
        },
        {
            // Hide the loading dialog once the request has finished
            if (showLoading) {
                uiChange.dismissDialog.call()
            }
        },
        showLoading,
    )
}
