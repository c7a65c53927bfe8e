/*
 * Runs a plain, non-suspending block, routes any Throwable through commonExHandle with onError,
 * and runs onFinally in the given scope on both paths.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

/**
 * 执行非挂起代码块，异常交给 commonExceptionHandle，最后执行 onFinally
 */
internal suspend fun BaseViewModel.handleExceptionAction(
    scope: CoroutineScope,
    block: () -> Unit,
    onError: suspend CoroutineScope.(ResponseThrowable) -> Unit,
    onFinally: suspend CoroutineScope.() -> Unit
) {
    try {
        block()
    } catch (it: Throwable) {
        commonExHandle(it, onError)
    } finally {
        onFinally(scope)
    }
}
