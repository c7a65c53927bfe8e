/*
 * Calls g with this scope as its receiver and returns whatever g produces.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.launchWithResult311(g: suspend CoroutineScope.() -> Any?) =
    g.invoke(this)
