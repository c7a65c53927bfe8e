/*
 * Hands the model's response handler four steps: sending the request on the IO dispatcher,
 * handleRtcNotifyResult on success, failure logging on error, and dialog dismissal on completion.
 * isShowDialog is set to match showLoading.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.RtcNotifyRequest
import evdavo.taobaibai.base.basemvvm.BaseViewModel

suspend fun launchRtcNotify(
    model: BaseViewModel,
    showLoading: Boolean,
    request: RtcNotifyRequest,
    callManager: CallManager
) {
    model.handleNullableResponseException(
        block = { sendRtcNotifyOffMain(request) },
        success = { response -> handleRtcNotifyResult(response!!, model, callManager) },
        error = { throwable -> logRtcNotifyFailure(throwable) },
        complete = { finishRtcNotifyLoading(showLoading, model) },
        isShowDialog = showLoading,
    )
}
