/*
 * Builds a voice-balance check request for one astrologer and sends it through the shared API
 * service, returning the raw generic response for the caller to inspect.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.CommonServices
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceBalanceCheckRequest
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceBalanceCheckResponse

/**
 * 语音余额检查请求。
 */
internal suspend fun requestVoiceBalance(
    servicedAstrologerId: Long
): BaseGenericResponse<AstrologerVoiceBalanceCheckResponse> {
    val services: CommonServices = API.instance.service
    // The id is sent as its decimal string, so 42L becomes "42"; the second field is always 0.
    return services.checkVoiceBalance(
        AstrologerVoiceBalanceCheckRequest(servicedAstrologerId.toString(), 0)
    )
}
