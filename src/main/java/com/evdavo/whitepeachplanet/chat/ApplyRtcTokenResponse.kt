/*
 * Applies a token response to the call. On success, the listener hears whether a String token
 * arrived, and the engine joins a channel with it. On failure, a token-error code triggers a
 * broadcast and every other code is thrown as ResponseThrowable.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

internal fun applyRtcTokenResponse(
    response: BaseGenericResponse<String>,
    model: BaseViewModel,
    manager: CallManager,
) {
    if (response.success) {
        val data = response.data
        // Only a String payload joins the channel; the listener hears true only when a String
        // payload is present.
        if (data is String) {
            manager.tokenListener?.onTokenResult(true)
            data?.let {
                // When the manager has no engine, the join is skipped silently, even though the
                // listener was already told true.
                manager.engine?.joinChannel(it, null, null, LoginUtils.getNickname())
            }
        } else {
            manager.tokenListener?.onTokenResult(false)
        }
    } else {
        when (response.code) {
            ERROR.TOKEN_ERROR.code -> model.sendTokenErrorBroadcast()
            else -> throw ResponseThrowable(response)
        }
    }
}
