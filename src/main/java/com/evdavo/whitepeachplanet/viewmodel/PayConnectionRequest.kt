/*
 * Creates a voice-call order by passing the request body to the common services API. The generic
 * response comes back unchanged, so callers check its success state themselves.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceOrderRequest
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceOrderResult

//创建电话订单
internal suspend fun PayConnectionRequest(body: AstrologerVoiceOrderRequest): BaseGenericResponse<AstrologerVoiceOrderResult> {
    return API.commonServices.createOrderByVoice(body)
}
