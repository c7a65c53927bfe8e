/*
 * Returns the given suspend block unchanged, without running it.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

/**
 * 这个函数的作用是将传入的函数作为结果的一部分返回
 */
internal fun launchGoBlock(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit {
    return block
}
