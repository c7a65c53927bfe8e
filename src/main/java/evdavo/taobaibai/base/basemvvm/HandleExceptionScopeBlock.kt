/*
 * Runs a suspending block that receives the scope, routes any throwable to commonExHandle with
 * onError, and calls onFinally after both success and failure.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

internal class HandleExceptionScopeBlock(
    private val block: suspend (CoroutineScope) -> Unit,
    private val model: BaseViewModel,
    private val onError: suspend (CoroutineScope, ResponseThrowable) -> Unit,
    private val onFinally: suspend (CoroutineScope) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // The catch takes any Throwable, so cancellation from this block is caught as well.
            block(scope)
        } catch (e: Throwable) {
            model.commonExHandle(e, onError)
        } finally {
            onFinally(scope)
        }
    }
}
