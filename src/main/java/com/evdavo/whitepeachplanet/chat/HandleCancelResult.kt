/*
 * Runs the cancel-response handling inside coroutineScope, so the caller resumes only after it
 * finishes and any thrown ResponseThrowable propagates to it.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

internal suspend fun handleCancelResult(
    response: BaseGenericResponse<Any>,
    model: BaseViewModel,
    manager: CallManager
) {
    coroutineScope {
        handleCancelResponse(response, model, manager)
    }
}
