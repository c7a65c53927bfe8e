package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceBalanceCheckResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 切换调度器执行语音余额检查。
 */
internal suspend fun requestVoiceBalanceOnDispatcher(
    servicedAstrologerId: Long
): BaseGenericResponse<AstrologerVoiceBalanceCheckResponse> {
    // The request runs on the dispatcher from Dispatchers.Main; the caller resumes on its own
    // context with the result.
    return withContext(Dispatchers.Main) {
        requestVoiceBalance(servicedAstrologerId)
    }
}
