/*
 * Runs the result handling inside a coroutine scope, so a ResponseThrowable thrown there
 * propagates out of this suspending call to its caller.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

private suspend fun onUserInfoResponse(
    baseViewModel: BaseViewModel,
    model: LoginViewModel,
    field: String,
    value: String,
    it: BaseGenericResponse<Any>
) {
    coroutineScope {
        handleUserInfoResult(baseViewModel, model, it, field, value)
    }
}
