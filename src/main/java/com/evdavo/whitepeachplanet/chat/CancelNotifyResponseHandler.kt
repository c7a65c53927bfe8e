/*
 * Passes a cancel-call response to its handler inside a coroutineScope, so a ResponseThrowable
 * thrown there propagates to this function's caller.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

internal suspend fun cancelNotifyResponseHandler(
    baseViewModel: BaseViewModel,
    callManager: CallManager,
    baseGenericResponse: BaseGenericResponse<Any>,
) {
    coroutineScope {
        cancelNotifyHandleResponse(baseGenericResponse, baseViewModel, callManager)
    }
}
