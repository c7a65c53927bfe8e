/*
 * Switches to Dispatchers.Main, runs the block through LaunchWithNullableResultRunnerBody and
 * returns its value. Exceptions from the block propagate to run's caller.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class LaunchWithNullableResultRunner<T> (
    private val block: suspend CoroutineScope.() -> T,
) {
    suspend fun run(scope: CoroutineScope): T {
        return withContext(Dispatchers.Main){
            LaunchWithNullableResultRunnerBody(block).invoke(this)
        }
    }
}
