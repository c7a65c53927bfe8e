/*
 * Hands order creation to createVoiceCallRequest and returns its wrapped response as is; the
 * launcher runs it on the IO dispatcher.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallCreateResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

internal suspend fun voiceCallPayRequest(bundle: BusinessChatBundle): BaseGenericResponse<AstrologerCallCreateResponse> {
    return createVoiceCallRequest(bundle)
}
