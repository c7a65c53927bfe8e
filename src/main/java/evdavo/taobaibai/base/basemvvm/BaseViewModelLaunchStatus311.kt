/*
 * Calls the block with the given scope as receiver and returns its result, null included.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

class BaseViewModelLaunchStatus311(private val block:suspend CoroutineScope.() -> Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return block(scope)
    }
}
