/*
 * Sends a prologue question removal request on the Default dispatcher and runs the result through
 * the view model's shared response handler. A successful response is accepted. A token-error code
 * triggers the token-error broadcast. Any other response is thrown as a ResponseThrowable. Error
 * messages go to the preQuestionLiveData view model, while the loading dialog is dismissed on the
 * receiver.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.PrologueQuestionEntity

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseViewModel.preQuestionCount(
    preQuestionLiveData: BaseViewModel,
    showLoading: Boolean = true,
    data: PrologueQuestionEntity,
) {
    handleNullableResponseException(
        block = {
            withContext(Dispatchers.Default) {
                com.evdavo.whitepeachplanet.model.api.ApiRepository.removePrologueQuestion(data)
            }
        },
        success = { result ->
            kotlinx.coroutines.coroutineScope {
                when {
                    result.success -> {
                        if (result.data is Boolean) {
                            val counted = result.data
                        }
                    }

                    // 401 means the login token is no longer valid
                    result.code == ERROR.TOKEN_ERROR.code -> {
                        sendTokenErrorBroadcast()
                    }

                    else -> {
                        // A non-success response whose code is not the token error is raised here
                        // instead of being returned.
                        throw ResponseThrowable(result)
                    }
                }
            }
        },
        error = { error -> preQuestionLiveData.showErrorMessage(error.msg, error.code) },
        complete = {
            if (showLoading) {
                // This is gated by the same showLoading flag passed as isShowDialog, so dismissal
                // happens only when a dialog was requested.
                this@preQuestionCount.uiChange.dismissDialogEvent.call()
            }
        },
        isShowDialog = showLoading
    )
}
