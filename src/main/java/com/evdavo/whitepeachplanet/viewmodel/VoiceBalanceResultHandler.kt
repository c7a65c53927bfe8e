/*
 * Runs the response handler inside coroutineScope, so any ResponseThrowable it throws is rethrown
 * out of this suspend call to its caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceBalanceCheckResponse
import kotlinx.coroutines.coroutineScope

/**
 * 在协程作用域内处理语音余额请求回包。
 */
internal suspend fun ConnectionMainViewModel.handleVoiceBalanceResult(
    response: BaseGenericResponse<AstrologerVoiceBalanceCheckResponse>
) {
    coroutineScope {
        handleVoiceBalanceResponse(response)
    }
}
