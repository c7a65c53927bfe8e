package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.RtcNotifyRequest
import evdavo.taobaibai.base.basemvvm.BaseViewModel

suspend fun launchRtcNotify(
    model: BaseViewModel,
    showLoading: Boolean,
    request: RtcNotifyRequest,
    callManager: CallManager
) {
    // The same showLoading flag goes to handleNullableException and to the finally step, so
    // dismissal follows the request. The request itself runs on Dispatchers.IO.
    model.handleNullableException(
        request = { sendRtcNotifyOffMain(request) },
        responseBlock = { response -> handleRtcNotifyResult(response, model, callManager) },
        onError = { throwable -> logRtcNotifyFailure(throwable) },
        finallyBlock = { finishRtcNotifyLoading(showLoading, model) },
        showLoading = showLoading,
    )
}
