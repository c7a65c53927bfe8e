package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.IMCallBean
import evdavo.taobaibai.base.basemvvm.BaseViewModel

/**
 * finishOnExit both shows the loading dialog and, on completion, dismisses it, so the two stay
 * paired.
 */
internal suspend fun BaseViewModel.requestRtcTokenFlow(
    finishOnExit: Boolean,
    bean: IMCallBean,
    manager: CallManager,
) {
    handleNullableResponseException(
        block = { rtcTokenBlock(bean) },
        onSuccess = { response -> handleRtcTokenResponse(response, this@requestRtcTokenFlow, manager) },
        onError = { handleRtcTokenError(manager) },
        onComplete = { finishRtcTokenFlow(this@requestRtcTokenFlow, finishOnExit) },
        showLoadingDialog = finishOnExit,
    )
}
