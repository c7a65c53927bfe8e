/*
 * Sends the request through API.commonServices and returns its response as is; it picks no
 * dispatcher, so cancelCallOnIo supplies IO.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.CancelCallRequest

internal suspend fun sendCancelCallRequest(request: CancelCallRequest): BaseGenericResponse<Any> {
    return API.commonServices.cancelCallRequest(request)
}
