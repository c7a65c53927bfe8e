/*
 * Awaits a suspending request in the given scope, then passes the response to onSuccess. Any
 * Throwable, including one thrown by onSuccess, goes to commonExHandle. onFinally runs afterwards
 * either way.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 原始异常捕获 + BaseGenericResponse 成功后处理
 */
internal suspend fun BaseViewModel.handleExceptionResponse(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> BaseGenericResponse<*>,
    dismissDialog: Boolean,
    onSuccess: suspend CoroutineScope.(BaseGenericResponse<*>) -> Unit,
    onError: suspend CoroutineScope.(ResponseThrowable) -> Unit,
    onFinally: suspend CoroutineScope.() -> Unit
) {
    try {
        val response = block(scope)
        // The dialog is dismissed only after block returns normally, so a failed request skips
        // this step.
        if (dismissDialog) {
            uiChange.dismissDialogEvent.call()
        }
        onSuccess(scope, response)
    } catch (it: Throwable) {
        commonExHandle(it, onError)
    } finally {
        onFinally(scope)
    }
}
