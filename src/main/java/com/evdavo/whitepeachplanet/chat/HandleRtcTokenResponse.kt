/*
 * Wraps applyRtcTokenResponse in coroutineScope, so it runs within the caller's coroutine and any
 * exception it throws, such as ResponseThrowable, propagates to the suspending caller.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

internal suspend fun handleRtcTokenResponse(
    response: BaseGenericResponse<String>,
    model: BaseViewModel,
    manager: CallManager,
) {
    coroutineScope {
        applyRtcTokenResponse(response, model, manager)
    }
}
