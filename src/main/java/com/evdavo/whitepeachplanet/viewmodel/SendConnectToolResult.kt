/*
 * Maps a voice-tools response to UI events: success posts to alertEvent, a token error sends a
 * broadcast, and any other failure code is thrown as ResponseThrowable.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.coroutineScope

suspend fun handleSendConnectToolResult(
    response: BaseGenericResponse<Boolean>,
    model: BaseViewModel,
    viewModel: ConnectionMainViewModel
) {
    coroutineScope {
        if (response.success) {
            // A successful response whose data is not a Boolean, such as null, posts null rather
            // than false.
            when (val data = response.data) {
                is Boolean -> viewModel.alertEvent.postValue(data)
                else -> viewModel.alertEvent.postValue(null)
            }
        } else when (response.code) {
            // 401: the login token is no longer valid
            ERROR.TOKEN_ERROR.code -> model.sendTokenErrorBroadcast()
            else -> throw ResponseThrowable(response)
        }
    }
}
