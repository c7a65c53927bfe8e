/*
 * Holds an error callback and passes each ResponseThrowable straight to it, adding no handling of
 * its own.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

private class LaunchWithMsgOnError(
    private val onError: (ResponseThrowable) -> Unit,
) {
    suspend fun invoke(scope: CoroutineScope, throwable: ResponseThrowable) {
        onError(throwable)
    }
}
