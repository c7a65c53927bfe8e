/*
 * Runs the cancel-call API request on the main dispatcher and returns its response once the
 * caller's coroutine context is restored.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.CancelCallRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cancelNotifyDispatch(request: CancelCallRequest): BaseGenericResponse<Any> {
    return withContext(Dispatchers.Main) {
        cancelNotifyApiCall(request)
    }
}
