/*
 * Moves the cancel-call network request onto the IO dispatcher, so a caller on the main thread
 * suspends instead of blocking.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.CancelCallRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cancelCallOnIo(request: CancelCallRequest): BaseGenericResponse<Any> {
    return withContext(Dispatchers.IO) { sendCancelCallRequest(request) }
}
