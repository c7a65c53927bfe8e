/*
 * Applies a call-notify response: success stores the returned notify id as callManager.callCode,
 * while failure either sends the token-error broadcast or throws a ResponseThrowable carrying the
 * response.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.RtcNotifyResponse
import com.evdavo.whitepeachplanet.utils.LogUtils
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

/**
 * 当前发送成功，则设置pendingCallId
 * 这里只处理被认证校验
 */
fun handleRtcNotifyResponse(
    response: BaseGenericResponse<RtcNotifyResponse>,
    model: BaseViewModel,
    callManager: CallManager
) {
    if (response.success) {
        //发送成功，设置当前发送成功呼叫id
        val rtcNotifyResponse = response.data
        // The type check also rejects null data, so callCode keeps its old value when data is
        // absent or isSuccess is false.
        if (rtcNotifyResponse is RtcNotifyResponse && rtcNotifyResponse.isSuccess) {
            LogUtils.logWithDefaultTag("jdoe 个推通话请求成功")
            callManager.callCode = rtcNotifyResponse.notifyId
        }
    } else {
        if (response.code == ERROR.TOKEN_ERROR.code) {
            model.sendTokenErrorBroadcast()
        } else {
            throw ResponseThrowable(response)
        }

    }
}
