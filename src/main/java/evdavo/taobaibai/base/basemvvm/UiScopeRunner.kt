/*
 * Runs a suspend block and swallows any Throwable, only printing and logging it, so nothing
 * reaches the caller.
 */
package evdavo.taobaibai.base.basemvvm

import android.util.Log
import kotlinx.coroutines.CoroutineScope

/**
 * 主动请求操作 (无异常回调)
 */
private class UiScopeRunner(
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            scope.block()
        } catch (e: Throwable) {
            e.printStackTrace()
            // The log line also lists any suppressed exceptions.
            Log.e("exceptionHandler", "Caught $e with suppressed: ${e.suppressed.contentToString()}")
        }
    }
}
