/*
 * Runs the cancel-call request through the view model's response handler, wiring success, error
 * and completion to the sibling cancel-notify functions.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.CancelCallRequest
import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal suspend fun cancelNotifyLauncher(
    baseViewModel: BaseViewModel,
    isTokenError: Boolean,
    request: CancelCallRequest,
    callManager: CallManager,
) {
    baseViewModel.handleNullableResponseException(
        block = { cancelNotifyDispatch(request) },
        success = { response -> cancelNotifyResponseHandler(baseViewModel, callManager, response!!) },
        error = { error -> cancelNotifyErrorHandler(error) },
        complete = { cancelNotifyLogout(isTokenError, baseViewModel) },
        isShowDialog = isTokenError,
    )
}
