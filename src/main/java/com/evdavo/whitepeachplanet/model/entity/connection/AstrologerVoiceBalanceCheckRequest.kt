package com.evdavo.whitepeachplanet.model.entity.connection

/**
 * 接通师语音余额检查
 */
data class AstrologerVoiceBalanceCheckRequest(
    /**
     * 房间id
     */
    val voiceSessionId: String = "",
    /**
     * 扣费方式
     */
    var deductionType: Int = 0,
)
