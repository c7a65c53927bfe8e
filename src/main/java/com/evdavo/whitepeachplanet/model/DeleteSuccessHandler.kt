/*
 * Decides what a delete response means: success posts to deleteResult, a token error sends a
 * broadcast, and any other failure is thrown as ResponseThrowable.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

class DeleteSuccessHandler(
    private val result: BaseGenericResponse<Any>,
    private val viewModel: BaseViewModel,
    private val state: DocumentViewModel
) {
    suspend operator fun invoke() {
        if (result.success) {
            if (result.data is Any) {
                result.data
            }
            this@DeleteSuccessHandler.state.deleteResult.postValue(Unit)
        } else {
            // Token errors are matched by code and are not thrown, so the caller's error handler
            // never sees them.
            if (result.code == ERROR.TOKEN_ERROR.code) {
                viewModel.sendTokenErrorBroadcast()
            } else {
                throw ResponseThrowable(result)
            }
        }
    }
}
