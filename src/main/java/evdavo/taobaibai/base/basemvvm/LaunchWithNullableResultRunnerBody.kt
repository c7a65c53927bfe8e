/*
 * Calls the stored suspend block with the supplied scope as receiver and returns its result
 * unchanged.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

internal class LaunchWithNullableResultRunnerBody<T>(
    private val block: suspend CoroutineScope.() -> T,
) {
    suspend fun invoke(scope: CoroutineScope): T {
        return block.invoke(scope)
    }
}
