/*
 * Creates a voice session by wiring the request, success, error and completion steps of that flow
 * into handleNullableResponseException.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal suspend fun BaseViewModel.createSessionInlined(
    showDialog: Boolean,
    viewModelInLine: ConnectionMainViewModel,
    onSuccess: () -> Unit,
    sessionErrorViewModel: BaseViewModel,
) {
    // The success step asserts a non-null response with !!, so a null response there raises
    // NullPointerException instead of reaching createSessionOnSuccess.
    handleNullableResponseException(
        block = { createSessionRequest(viewModelInLine) },
        success = { response -> createSessionOnSuccess(response!!, viewModelInLine, onSuccess) },
        error = { e -> createSessionOnError(e, sessionErrorViewModel) },
        complete = { createSessionOnComplete(showDialog) },
        isShowDialog = showDialog
    )
}
