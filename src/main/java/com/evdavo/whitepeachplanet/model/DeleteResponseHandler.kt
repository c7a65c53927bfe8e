/*
 * Hands a delete response to the success handler and waits for it to finish.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

class DeleteResponseHandler(
    private val viewModel: BaseViewModel, private val state: DocumentViewModel
) {
    suspend operator fun invoke(result: BaseGenericResponse<Any>) {
        // An exception thrown by the handler, such as ResponseThrowable, propagates out of this
        // scope to the caller.
        coroutineScope {
            DeleteSuccessHandler(result, viewModel, state).invoke()
        }
    }
}
