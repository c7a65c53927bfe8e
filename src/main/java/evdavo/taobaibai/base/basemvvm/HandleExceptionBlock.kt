/*
 * Runs a suspending request, casts its result to BaseGenericResponse and passes it to onSuccess;
 * any throwable goes to the view model's commonExHandle with onError, and onFinally runs either
 * way.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope

internal class HandleExceptionBlock(
    private val block: suspend (CoroutineScope) -> Any,
    private val dismissLoadingOnSuccess: Boolean,
    private val model: BaseViewModel,
    private val onSuccess: suspend (CoroutineScope, BaseGenericResponse<*>) -> Unit,
    private val onError: suspend (CoroutineScope, ResponseThrowable) -> Unit,
    private val onFinally: suspend (CoroutineScope) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result = block(scope)
            // A result of another type throws here, so it goes to onError and onSuccess is
            // skipped.
            val data = result as BaseGenericResponse<*>
            if (dismissLoadingOnSuccess) {
                model.uiChange.dismissLoadingEvent.call()
            }
            // A throw inside onSuccess is caught too.
            onSuccess(scope, data)
        } catch (e: Throwable) {
            model.commonExHandle(e, onError)
        } finally {
            onFinally(scope)
        }
    }
}
