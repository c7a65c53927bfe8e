/*
 * Issues the call request through API.commonServices.sendCallRequest and returns its generic
 * response unchecked, so success and error codes are judged later by handleRtcNotifyResponse.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.RtcNotifyRequest
import com.evdavo.whitepeachplanet.model.entity.RtcNotifyResponse

/**
 * send实际的请求
 */
suspend fun sendRtcNotify(request: RtcNotifyRequest): BaseGenericResponse<RtcNotifyResponse> {

    return API.commonServices.sendCallRequest(request)

}
