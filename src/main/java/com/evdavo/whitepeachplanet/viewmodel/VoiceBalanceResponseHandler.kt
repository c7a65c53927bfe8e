/*
 * Turns a voice-balance response into a UI event: the recharge amount reaches observers through
 * intEvent, while failures other than 401 propagate to the caller as a ResponseThrowable.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceBalanceCheckResponse
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

/**
 * 处理语音余额请求返回：成功时发布需充值金币数，401 时发送登录失效通知，其余错误抛出。
 */
internal fun ConnectionMainViewModel.handleVoiceBalanceResponse(
    response: BaseGenericResponse<AstrologerVoiceBalanceCheckResponse>
) {
    if (response.success) {
        val data = response.data
        // If data is null, nothing is posted, so observers get no update even though the call
        // succeeded.
        if (data is AstrologerVoiceBalanceCheckResponse) {
            intEvent.postValue(data.needRechargeCoin)
        }
    } else {
        if (response.code == 401) {
            sendTokenErrorBroadcast()
        } else {
            throw ResponseThrowable(response)
        }
    }
}
