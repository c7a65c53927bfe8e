/*
 * Sends a voice-tools request on the IO dispatcher through the shared model's
 * handleNullableResponseException, then passes the response to handleSendConnectToolResult with
 * this view model as the target.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.connection.SendVoiceToolsRequest
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConnectionMainViewModel.sendConnectTool(
    model: BaseViewModel,
    showLoading: Boolean,
    sendVoiceToolsRequest: SendVoiceToolsRequest
) {
    // The same showLoading flag asks for the dialog and, only when true, fires finishEvent on
    // completion; the error path posts false to alertEvent.
    model.handleNullableResponseException(
        block = {
            withContext(Dispatchers.IO) {
                sendConnectToolRequest(sendVoiceToolsRequest)
            }
        },
        success = {
            handleSendConnectToolResult(it!!, model, this@sendConnectTool)
        },
        error = {
            alertEvent.postValue(false)
        },
        complete = {
            if (showLoading) model.uiChange.finishEvent.call()
        },
        isShowDialog = showLoading
    )
}
