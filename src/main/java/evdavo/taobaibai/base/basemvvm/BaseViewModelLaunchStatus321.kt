/*
 * Adapts a two-argument callback into a suspending handler that also takes a scope, which it
 * ignores.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

class BaseViewModelLaunchStatus321(private val callback:(Any?, Boolean) -> Any?) : suspend (CoroutineScope, Any?, Boolean) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope, data: Any?, successful: Boolean) {
        // The callback's return value is discarded.
        callback(data,successful)
    }
}
