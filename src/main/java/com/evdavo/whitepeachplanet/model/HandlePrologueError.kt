/*
 * Passes a failed prologue check to the shared error handler, whose callback disables chat input.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.ResponseThrowable

internal fun handlePrologueError(error: ResponseThrowable, viewModel: AIChatViewModel) {
    viewModel.defaultErrorHandler2(error.msg, error.code) {
        viewModel.inputEnabledLiveData.postValue(false)
    }
}
