/*
 * Plain result of a voice balance check: error code, message and coins still missing.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

data class AstrologerVoiceBalanceCheckResponse(
    /**
     * 错误码
     */
    val errorCode: Int,
    val errorMsg: String,
    /**
     * 还需要的充值币数
     */
    val needRechargeCoin: Int,
)
