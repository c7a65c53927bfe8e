/*
 * Applies one tool-count response to the view model: success publishes a result to toolCountState,
 * and failure sends the token-error broadcast or throws ResponseThrowable carrying the response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.ToolCountResult
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

class ToolCountResponseBlock(
    private val response: BaseGenericResponse<ToolCountResult>,
    private val model: BaseViewModel,
    private val viewModel: ConnectionMainViewModel
) {
    fun run() {
        if (response.success) {
            // Null data or data of another type fails the is check, so an empty ToolCountResult is
            // published instead.
            viewModel.toolCountState.value = if (response.data is ToolCountResult) {
                response.data as? ToolCountResult ?: ToolCountResult()
            } else {
                ToolCountResult()
            }
        } else {
            when (response.code) {
                ERROR.TOKEN_ERROR.code -> model.sendTokenErrorBroadcast()
                else -> throw ResponseThrowable(response)
            }
        }
    }
}
