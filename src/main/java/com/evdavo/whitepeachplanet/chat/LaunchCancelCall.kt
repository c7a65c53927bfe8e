/*
 * Wires the cancel-call steps into the view model's response handler: the request runs on IO, its
 * result goes to handleCancelResult, failures are only logged, and completion dismisses the
 * dialog.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.CancelCallRequest
import evdavo.taobaibai.base.basemvvm.BaseViewModel

private suspend fun launchCancelCall(
    model: BaseViewModel,
    showLoading: Boolean,
    request: CancelCallRequest,
    manager: CallManager
) {
    model.handleNullableResponseException(
        block = {
            cancelCallOnIo(request)
        },
        success = { result ->
            handleCancelResult(result!!, model, manager)
        },
        error = { error ->
            onCancelFailure(error)
        },
        complete = {
            dismissCancelUi(model, showLoading)
        },
        isShowDialog = showLoading
    )
}
