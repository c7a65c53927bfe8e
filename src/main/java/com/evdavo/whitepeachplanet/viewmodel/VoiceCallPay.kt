package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallCreateRequest
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallCreateResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

/**
 * Not a ChatViewModel extension, so no view model is needed to call it. The bundle's toId is
 * sent as the seller's userId.
 */
suspend fun voiceCallPay(data: BusinessChatBundle): BaseGenericResponse<AstrologerCallCreateResponse> {
    return API.instance.getService().createVoiceConnection(
        AstrologerCallCreateRequest(
            sellerUserId = data.toId,
            sellerNickname = data.toNickName,
            sellerAvatar = data.toAvatar,
            sellerHxUsername = data.conversationId
        )
    )
}

/** The paid call's order as VoiceCallPayRequest asks for it: created by [voiceCallPay]. */
internal suspend fun createVoiceCallRequest(bundle: BusinessChatBundle) = voiceCallPay(bundle)
