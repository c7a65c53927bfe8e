/*
 * Runs a suspend block on Dispatchers.Main through LaunchWithMsgRunnerBody and returns its result.
 * The caller suspends until the block finishes on the main dispatcher.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class LaunchWithMsgRunner<T> (
    private val block: suspend CoroutineScope.() -> T,
) {
    suspend fun run(scope: CoroutineScope): T {
        return withContext(Dispatchers.Main){
            LaunchWithMsgRunnerBody(block).invoke(this)
        }
    }
}
