/*
 * Carries seller identity, voice session id and a mutable deductionType for a voice order request.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

data class AstrologerVoiceOrderRequest(
    val sellerUserId:String = "",
    val sellerNickname:String = "",
    val sellerAvatar:String = "",
    val sellerHxUsername:String = "",
    val voiceSessionId:String = "",
    var deductionType:Int = 0,
)
