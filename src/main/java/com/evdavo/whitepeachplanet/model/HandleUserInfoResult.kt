/*
 * Turns a user-field update response into view model state. Success posts the field and value, a
 * token error sends a broadcast, and any other failure throws.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

internal fun handleUserInfoResult(
    baseViewModel: BaseViewModel,
    model: LoginViewModel,
    it: BaseGenericResponse<Any>,
    field: String,
    value: String
) {
    if (it.success) {
        // Success posts the same Triple whether or not data is null.
        it.data?.let {
            model.resultLive.postValue(Triple(true, field, value))
        } ?: model.resultLive.postValue(Triple(true, field, value))
    } else {
        // Any other code throws a ResponseThrowable built from the response, so the caller must
        // handle it.
        when (it.code) {
            ERROR.TOKEN_ERROR.code -> {
                baseViewModel.sendTokenErrorBroadcast()
            }
            else -> {
                throw ResponseThrowable(it)
            }
        }
    }
}
