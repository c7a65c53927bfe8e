/*
 * Runs the tool-count request through handleNullableResponseException, supplying lambdas that
 * fetch the count, apply the response to the connection view model, report errors through
 * errorModel, and fire finish when showFinish is true, and also passing showFinish itself.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import evdavo.taobaibai.base.basemvvm.BaseViewModel

class ToolsPointCountRequest(
    private val model: BaseViewModel,
    private val showFinish: Boolean,
    private val room: AstrologerVoiceRoom,
    private val viewModel: ConnectionMainViewModel,
    private val errorModel: BaseViewModel
) {
    suspend fun run() = model.handleNullableResponseException(
        { ToolCountFetch(room).fetch() },
        { response -> ToolCountResponseHandler(model, viewModel).handle(response!!) },
        { throwable -> ToolCountErrorHandler(errorModel).handle(throwable) },
        { ToolCountFinishHandler(showFinish, model).run() },
        showFinish
    )
}
