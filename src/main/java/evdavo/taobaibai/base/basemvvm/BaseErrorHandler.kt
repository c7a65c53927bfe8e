package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

/**
 * Handles logic after an error occurs
 */
private class BaseErrorHandler(private val handler: (ResponseThrowable) -> Unit) {
    /**
     * Forwards the error unchanged; the handler is not a suspend function.
     */
    suspend operator fun invoke(scope: CoroutineScope, error: ResponseThrowable) {
        handler.invoke(error)
    }
}
