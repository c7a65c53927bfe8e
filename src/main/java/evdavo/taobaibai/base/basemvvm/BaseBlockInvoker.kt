package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

/**
 * Responsible for invoking the suspend block
 */
internal class BaseBlockInvoker(
    private val block: suspend CoroutineScope.() -> Any?
) {
    /**
     * Returns the block's result, possibly null, on the caller's dispatcher.
     */
    suspend operator fun invoke(scope: CoroutineScope) = scope.block()
}
