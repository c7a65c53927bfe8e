/*
 * Runs a block in the given scope and catches any Throwable it raises, so nothing is rethrown to
 * the caller.
 */
package evdavo.taobaibai.base.basemvvm

import android.util.Log
import kotlinx.coroutines.CoroutineScope

class BaseViewModelLaunchIO1(private val block:suspend CoroutineScope.() -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            block(scope)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // contentToString turns the suppressed array into text, giving "[]" when there are
            // none.
            val context = throwable.suppressed.contentToString()
            Log.e("exceptionHandler","Caught $throwable with suppressed: $context")
        }
    }
}
