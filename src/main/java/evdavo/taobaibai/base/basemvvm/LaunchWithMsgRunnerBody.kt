/*
 * Invokes the stored suspend block with the given scope as its receiver and returns whatever it
 * yields.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

internal class LaunchWithMsgRunnerBody<T>(
    private val block: suspend CoroutineScope.() -> T,
) {
    suspend fun invoke(scope: CoroutineScope): T {
        return block.invoke(scope)
    }
}
