/*
 * Sends the prologue-status request through the base view model's response handler, routing
 * success, error and completion to the prologue helpers; showLoading controls the dialog.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal suspend fun checkPrologue(
    model: BaseViewModel,
    showLoading: Boolean,
    viewModel: AIChatViewModel
) {
    model.handleNullableResponseException(
        block = { loadPrologueStatus() },
        success = { response -> handlePrologueSuccess(response, model, viewModel) },
        error = { error -> handlePrologueError(error, viewModel) },
        complete = { finishPrologueCheck(model, showLoading) },
        isShowDialog = showLoading
    )
}
