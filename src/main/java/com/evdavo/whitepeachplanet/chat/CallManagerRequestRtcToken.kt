/*
 * Fetches an RTC token for a call on the IO dispatcher through the view model's response handler
 * and passes a successful response to handleRtcTokenResult. On failure it tells the token listener
 * false and shows a toast.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.model.entity.IMCallBean
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun CallManager.requestRtcToken(
    model: BaseViewModel,
    isShowDialog: Boolean,
    bean: IMCallBean
) {
    model.handleNullableResponseException(
        { withContext(Dispatchers.IO) { fetchRtcToken(bean) } },
        { response ->
            coroutineScope {
                handleRtcTokenResult(response!!, model)
            }
        },
        {
            tokenListener?.onTokenResult(false)
            showToast("获取聊天token失败")
        },
        {
            // The dialog is dismissed only when this request asked for one.
            if (isShowDialog) {
                model.uiChange.dismissDialog.call()
            }
        },
        isShowDialog
    )
}
