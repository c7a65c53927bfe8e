package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

/**
 * Handles logic after an error occurs
 */
private class OnStatusError(
    private val handler: (ResponseThrowable) -> Unit
) {
    /**
     * Passes the error straight to the handler, which cannot itself suspend.
     */
    suspend operator fun invoke(scope: CoroutineScope, error: ResponseThrowable) {
        handler(error)
    }
}
