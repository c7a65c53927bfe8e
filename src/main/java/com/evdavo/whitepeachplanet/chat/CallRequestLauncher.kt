/*
 * Sends an RTC call notification request on the IO dispatcher through the view model's response
 * handler, and records the returned notifyId in the CallManager as its callCode. Token errors
 * trigger a broadcast. Other unsuccessful responses are thrown as ResponseThrowable inside the
 * success callback.
 */
package com.evdavo.whitepeachplanet.chat

import android.util.Log
import com.evdavo.whitepeachplanet.model.entity.RtcNotifyRequest
import com.evdavo.whitepeachplanet.model.entity.RtcNotifyResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun launchCallRequest(
    viewModel: BaseViewModel,
    showLoading: Boolean,
    notifyRequest: RtcNotifyRequest,
    callManager: CallManager
) {
    // showLoading is used twice: as isShowDialog, and in complete to dismiss the dialog.
    viewModel.handleNullableResponseException(
        block = { withContext(Dispatchers.IO) { sendGtCallRequest(notifyRequest) } },
        success = { resp ->
            coroutineScope {
                // The !! assertion means a null response throws NullPointerException here.
                if (resp!!.success) {
                    val data = resp.data
                    // callCode is set only when both the envelope and the RtcNotifyResponse report
                    // success; otherwise it keeps its previous value.
                    if (data is RtcNotifyResponse && data.isSuccess) {
                        //后台推通话请求成功，才算成功
                        Log.d("call_debug", "个推通话请求成功")
                        callManager.callCode = data.notifyId
                    }

                } else {
                    // A token error is broadcast instead of being thrown.
                    if (resp.code == ERROR.TOKEN_ERROR.code) {
                        //出错
                        viewModel.sendTokenErrorBroadcast()
                    } else {
                        throw ResponseThrowable(resp)
                    }
                }
            }
        },
        error = {
            Log.d("call_debug", "onFailure ${it.message}")
        },
        complete = {
            if (showLoading) viewModel.uiChange.dismissDialog
                .call()
        },
        isShowDialog = showLoading
    )
}
