/*
 * Runs a ToolCountResponseBlock inside coroutineScope, so the block executes in a child scope and
 * any ResponseThrowable it throws is rethrown to the caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.ToolCountResult
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

class ToolCountResponseHandler(
    private val model: BaseViewModel,
    private val viewModel: ConnectionMainViewModel
) {
    suspend fun handle(response: BaseGenericResponse<ToolCountResult>) = coroutineScope {
        ToolCountResponseBlock(response, model, viewModel).run()
    }
}
