/*
 * Runs a suspend block with the given scope as receiver and returns its result.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

private class MsgBlockInvoker(
    private val block: suspend CoroutineScope.() -> Any?
) {
    suspend operator fun invoke(scope: CoroutineScope) = scope.block()
}
