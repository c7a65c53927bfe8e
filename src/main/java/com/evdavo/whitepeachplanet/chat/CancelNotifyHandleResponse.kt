/*
 * Acts on a cancel-call response: success clears the call code, token errors send a broadcast, and
 * other failures are thrown.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

internal fun cancelNotifyHandleResponse(
    baseGenericResponse: BaseGenericResponse<Any>,
    baseViewModel: BaseViewModel,
    callManager: CallManager,
) {
    // A null success flag takes the failure branch.
    if (baseGenericResponse.success == true) {
        val any = baseGenericResponse.data
        if (any is Any) {
        }
        // Cleared only on success, so failed responses leave the call code set.
        callManager.callCode = null
    } else {
        if (baseGenericResponse.code == ERROR.TOKEN_ERROR.code) {
            baseViewModel.sendTokenErrorBroadcast()
        } else {
            throw ResponseThrowable(baseGenericResponse)
        }
    }
}
