/*
 * Sends a call notification request to the API service and returns its wrapped response, adding no
 * threading or error handling.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.RtcNotifyRequest
import com.evdavo.whitepeachplanet.model.entity.RtcNotifyResponse

internal suspend fun sendGtCallRequest(request: RtcNotifyRequest): BaseGenericResponse<RtcNotifyResponse> =
    API.service.sendCallRequest(request)
