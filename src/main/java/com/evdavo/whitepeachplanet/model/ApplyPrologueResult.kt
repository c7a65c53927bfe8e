/*
 * Turns a prologue-status response into chat input state: a successful Boolean payload is posted
 * as the input-enabled value, a token error sends the token broadcast, and any other failure is
 * thrown.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

internal fun applyPrologueResult(
    response: BaseGenericResponse<Boolean>,
    model: BaseViewModel,
    viewModel: AIChatViewModel
) {
    if (response.success) {
        if (response.data is Boolean) {
            val isFirstDialog = response.data
            viewModel.inputEnabledLiveData.postValue(isFirstDialog)
        } else {
            // A successful response whose data is not a Boolean, such as null, disables input.
            viewModel.inputEnabledLiveData.postValue(false)
        }
    } else if (response.code == ERROR.TOKEN_ERROR.code) {
        model.sendTokenErrorBroadcast()
    } else {
        throw ResponseThrowable(response)
    }
}
