/*
 * Runs a plain non-suspending block, sends any throwable to the view model's commonExHandle with
 * onError, then calls onFinally in the given scope whether or not it threw.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

internal class HandleExceptionPlainBlock(
    private val block: () -> Unit,
    private val model: BaseViewModel,
    private val onError: suspend (CoroutineScope, ResponseThrowable) -> Unit,
    private val onFinally: suspend (CoroutineScope) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            block.invoke()
        } catch (e: Throwable) {
            model.commonExHandle(e, onError)
        } finally {
            onFinally(scope)
        }
    }
}
