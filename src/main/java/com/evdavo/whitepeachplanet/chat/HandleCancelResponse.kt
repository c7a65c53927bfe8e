/*
 * Sorts a cancel-call response into three outcomes: success clears the manager's call code, a
 * token-error code triggers the view model's token-error broadcast, and anything else is thrown as
 * a ResponseThrowable.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

internal fun handleCancelResponse(
    response: BaseGenericResponse<Any>,
    model: BaseViewModel,
    manager: CallManager
) {
    if (response.success) {
        response.data
        manager.callCode = null
    } else if (response.code == ERROR.TOKEN_ERROR.code) {
        model.sendTokenErrorBroadcast()
    } else {
        throw ResponseThrowable(response)
    }
}
