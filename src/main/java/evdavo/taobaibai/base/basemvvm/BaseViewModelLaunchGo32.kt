/*
 * Adapts a stored error handler into a callable object that passes the scope and error straight
 * through to it.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

class BaseViewModelLaunchGo32(private val onError:suspend (CoroutineScope, ResponseThrowable) -> Unit) : suspend (CoroutineScope, ResponseThrowable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: ResponseThrowable) {
        onError(scope, error)
    }
}
