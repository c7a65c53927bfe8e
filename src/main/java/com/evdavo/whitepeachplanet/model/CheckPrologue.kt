package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal suspend fun checkPrologue(
    model: BaseViewModel,
    showLoading: Boolean,
    viewModel: AIChatViewModel
) {
    // showLoading goes to the handler and to onFinish, which dismisses the dialog only if set.
    model.handleNullableResponseException(
        block = { loadPrologueStatus() },
        onSuccess = { response -> handlePrologueSuccess(response, model, viewModel) },
        onError = { error -> handlePrologueError(error, viewModel) },
        onFinish = { finishPrologueCheck(model, showLoading) },
        showLoading = showLoading
    )
}
