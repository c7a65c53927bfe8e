/*
 * Wraps an error callback as an invoke operator, so an instance can be called like a function to
 * forward a ResponseThrowable.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

private class LaunchWithNullableResultOnError(
    private val onError: (ResponseThrowable) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope, throwable: ResponseThrowable) {
        onError(throwable)
    }
}
