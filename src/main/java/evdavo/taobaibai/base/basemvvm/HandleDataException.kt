/*
 * Runs block, passes its result to success, converts anything thrown into a ResponseThrowable for
 * error, and runs complete afterwards in every case.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> handleDataException(
    scope: CoroutineScope,
    block: suspend (CoroutineScope) -> T,
    success: suspend (CoroutineScope, T) -> Unit,
    error: suspend (CoroutineScope, ResponseThrowable) -> Unit,
    complete: suspend (CoroutineScope) -> Unit
) {
    try {
        // Exceptions thrown by success are caught as well.
        success(scope, block(scope))
    } catch (t: Throwable) {
        error(scope, ExceptionHandle.toResponseThrowable(t))
    } finally {
        complete(scope)
    }
}
