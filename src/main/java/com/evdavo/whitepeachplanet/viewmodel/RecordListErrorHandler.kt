/*
 * Error step for the record-list request, which passes the ResponseThrowable's msg and code
 * unchanged to the given model's showErrorMessage.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

class RecordListErrorHandler (
    private val model: BaseViewModel
): suspend (CoroutineScope, ResponseThrowable) -> Unit{
    override suspend fun invoke(scope: CoroutineScope, throwable: ResponseThrowable) {
        model.showErrorMessage(throwable.msg, throwable.code)
    }

}
