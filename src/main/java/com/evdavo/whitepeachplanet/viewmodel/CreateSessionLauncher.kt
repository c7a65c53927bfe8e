/*
 * Creates a voice session for the room in the given ConnectionMainViewModel, running the API call
 * on the IO dispatcher. On success it stores the session id, runs onSuccess, then starts the
 * countdown, so the countdown never starts when the response failed. isSilent is passed as
 * isShowDialog and also decides whether complete dismisses the dialog.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.createSessionLauncher(
    isSilent: Boolean,
    viewModel: ConnectionMainViewModel,
    onSuccess: () -> Unit,
    errorModel: BaseViewModel
) {
    handleNullableResponseException(
        block = {
            withContext(Dispatchers.IO) {
                API.instance.getService().createVoiceSession(viewModel.voiceRoom?.roomId.toString())
            }
        },
        success = { response ->
            coroutineScope {
                if (response!!.success) {
                    // A payload that is not an AstrologerVoiceRoom sets sessionId to null rather
                    // than throwing.
                    viewModel.sessionId = (response.data as? AstrologerVoiceRoom)?.sessionId
                    onSuccess.invoke()
                    // 启动倒计时
                    viewModel.startCountDown()
                } else {
                    // Any failure code except the token error is thrown as ResponseThrowable; a
                    // token error skips the throw and sends the broadcast instead.
                    if (response.code != ERROR.TOKEN_ERROR.code) {
                        throw ResponseThrowable(response)
                    }
                    sendTokenErrorBroadcast()
                }
            }
        },
        error = { e -> errorModel.defaultErrorHandler(e.msg, e.code) },
        complete = { if (isSilent) uiChange.dismissDialogEvent.call() },
        isShowDialog = isSilent
    )
}
