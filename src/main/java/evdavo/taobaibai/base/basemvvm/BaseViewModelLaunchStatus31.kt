/*
 * Runs the block on the IO dispatcher through BaseViewModelLaunchStatus311 and returns its result.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BaseViewModelLaunchStatus31(private val block:suspend CoroutineScope.() -> Any?):suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // withContext suspends the caller until the block finishes and rethrows any exception it
        // throws.
        return withContext(Dispatchers.IO){
            BaseViewModelLaunchStatus311(block).invoke(this)
        }
    }
}
