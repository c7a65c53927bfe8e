/*
 * Runs a suspend block on the IO dispatcher and returns its result.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 协程运行
 */
private class BaseBlockDispatcher(private val block: suspend CoroutineScope.() -> Any?) {
    /**
     * The block gets the withContext scope as receiver; the caller suspends until it returns.
     */
    suspend operator fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) { BaseBlockInvoker(block)(this) }
}
