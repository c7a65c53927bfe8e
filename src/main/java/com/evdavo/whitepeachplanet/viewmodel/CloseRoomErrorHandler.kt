/*
 * Turns a failed close-room call into the view model's default error display by forwarding the
 * throwable's message and code to defaultErrorHandler unchanged; the scope is not used.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the error of a failed close-room request.
 */
internal class CloseRoomErrorHandler(
    private val model: BaseViewModel
): suspend (CoroutineScope, ResponseThrowable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, throwable: ResponseThrowable) {
        model.defaultErrorHandler(throwable.msg, throwable.code)
    }
}
