/*
 * On a failed token request, tells the listener false and shows a toast.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.ext.showToastWithDefaults

internal fun handleRtcTokenError(manager: CallManager) {
    manager.tokenListener?.onTokenResult(false)
    "获取聊天token失败".showToastWithDefaults()
}
