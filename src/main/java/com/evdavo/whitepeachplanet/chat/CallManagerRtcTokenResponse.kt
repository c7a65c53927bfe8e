/*
 * Applies an RTC token response. When the response succeeds and its data is a String, it notifies
 * the token listener, stores the token on the current call and joins the engine channel under the
 * user's nickname.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

internal fun CallManager.handleRtcTokenResult(response: BaseGenericResponse<String>, model: BaseViewModel) {
    if (response.success) {
        val result = response.data
        if (result is String) {
            tokenListener?.onTokenResult(true)
            //content为字符串，直接转换
            result?.also {
                currentCall?.token = it
                engine?.joinChannel(it, null, null, LoginUtils.getNickname())//加入频道 通话
            }
        } else {
            tokenListener?.onTokenResult(false)
        }
    } else {
        // A token error code sends a broadcast through the view model, and any other failure code
        // is thrown to the caller as a ResponseThrowable.
        when (response.code) {
            ERROR.TOKEN_ERROR.code -> model.sendTokenErrorBroadcast()
            else -> {
                throw ResponseThrowable(response)
            }
        }
    }
}
