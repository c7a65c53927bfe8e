/*
 * Follows the same steps as handleExceptionResponse. It awaits block in the given scope, dismisses
 * the dialog only when asked and only after block returns, and passes the response to onSuccess.
 * Failures from block or onSuccess are routed to commonExHandle.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 与 handleExceptionResponse 相同，供 handleNullableException 使用
 */
internal suspend fun BaseViewModel.handleNullableExceptionResponse(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> BaseGenericResponse<*>,
    dismissDialog: Boolean,
    onSuccess: suspend CoroutineScope.(BaseGenericResponse<*>) -> Unit,
    onError: suspend CoroutineScope.(ResponseThrowable) -> Unit,
    onFinally: suspend CoroutineScope.() -> Unit
) {
    try {
        val response = block(scope)
        if (dismissDialog) {
            uiChange.dismissDialogEvent.call()
        }
        onSuccess(scope, response)
    } catch (it: Throwable) {
        commonExHandle(it, onError)
    } finally {
        // This runs on both paths, after onSuccess or after commonExHandle.
        onFinally(scope)
    }
}
