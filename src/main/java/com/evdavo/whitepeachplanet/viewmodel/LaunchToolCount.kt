/*
 * Fetches the tool count for a room on the IO dispatcher and routes the result through
 * handleNullableResponseException. A successful response stores its data in toolCountState, a
 * token error sends a broadcast, and any other failure is thrown as ResponseThrowable. The error
 * callback passes message and code to userInfoModel's default handler, while checkTime both shows
 * the dialog and dismisses it on completion.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.ToolCountResult
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun ConnectionMainViewModel.launchToolCount(
    checkTime: Boolean,
    room: AstrologerVoiceRoom,
    viewModel: ConnectionMainViewModel,
    userInfoModel: BaseViewModel
) {
    handleNullableResponseException(
        block = {
            withContext(Dispatchers.IO) {
                ToolCountFetch(room).fetch()
            }
        },
        success = {
            coroutineScope {
                if (it!!.success) {
                    // Data that is missing or not a ToolCountResult falls back to a default
                    // ToolCountResult.
                    viewModel.toolCountState.value = (it.data as? ToolCountResult) ?: ToolCountResult()
                } else if (it.code == ERROR.TOKEN_ERROR.code) {
                    sendTokenErrorBroadcast()
                } else {
                    throw ResponseThrowable(it)
                }
            }
        },
        error = {
            userInfoModel.defaultErrorHandler(it.msg, it.code)
        },
        complete = {
            if (checkTime) {
                uiChange.dismissDialog.call()
            }
        },
        isShowDialog = checkTime
    )
}
