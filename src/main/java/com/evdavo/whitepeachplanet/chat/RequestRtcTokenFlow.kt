/*
 * Drives one token request on a view model: the block fetches on IO, success applies the response,
 * error reports failure, and complete may dismiss the dialog.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.IMCallBean
import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal suspend fun BaseViewModel.requestRtcTokenFlow(
    finishOnExit: Boolean,
    bean: IMCallBean,
    manager: CallManager,
) {
    handleNullableResponseException(
        block = { rtcTokenBlock(bean) },
        success = { response -> handleRtcTokenResponse(response!!, this@requestRtcTokenFlow, manager) },
        error = { handleRtcTokenError(manager) },
        complete = { finishRtcTokenFlow(this@requestRtcTokenFlow, finishOnExit) },
        isShowDialog = finishOnExit,
    )
}
