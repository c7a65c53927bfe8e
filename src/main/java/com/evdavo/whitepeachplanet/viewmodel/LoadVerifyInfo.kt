/*
 * Loads verification info via handleResponseException: fetchVerifyInfo supplies the response,
 * handleVerifyResponse processes it, and errors are shown on errorViewModel.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

suspend fun loadVerifyInfo(
    viewModel: BaseViewModel,
    showLoading: Boolean,
    groupViewModel: GroupViewModel,
    errorViewModel: BaseViewModel,
) {
    // One showLoading flag both asks for the dialog and gates the finish event on completion.
    viewModel.handleResponseException(
        block = { fetchVerifyInfo() },
        success = { response ->
            handleVerifyResponse(response, viewModel, groupViewModel)
        },
        error = { throwable ->
            handleVerifyError(throwable, errorViewModel)
        },
        complete = {
            finishIfNeeded(showLoading, viewModel)
        },
        isShowDialog = showLoading
    )
}
