/*
 * Suspending wrapper that runs handleRtcNotifyResponse inside coroutineScope, so any
 * ResponseThrowable it throws propagates out to this function's caller.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.RtcNotifyResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

suspend fun handleRtcNotifyResult(
    response: BaseGenericResponse<RtcNotifyResponse>,
    model: BaseViewModel,
    callManager: CallManager
) = coroutineScope {
    //处理结果
    handleRtcNotifyResponse(response, model, callManager)
}
