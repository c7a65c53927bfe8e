/*
 * Sends a cancel-call request through the shared API service and returns its generic response
 * unchanged.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.CancelCallRequest

internal suspend fun cancelNotifyApiCall(request: CancelCallRequest): BaseGenericResponse<Any> {
    return API.getService().cancelCallRequest(request)
}
