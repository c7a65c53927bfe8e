/*
 * Runs a suspend block and passes any failure to onError after printing its stack trace.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Executes a coroutine block with built-in error handling
 */
private class UiScopeRunnerWithError(
    private val block: suspend CoroutineScope.() -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            block(scope)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            onError(e)
        }
    }
}
