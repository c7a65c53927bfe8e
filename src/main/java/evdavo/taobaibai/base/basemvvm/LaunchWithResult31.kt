/*
 * Runs f on Dispatchers.Default by way of launchWithResult311 and returns its result to the
 * caller's context.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun launchWithResult31(f: suspend CoroutineScope.() -> Any?) =
    withContext(Dispatchers.Default) {
        launchWithResult311(f)
    }
