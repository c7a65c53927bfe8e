package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is ignored; callers must run the returned block themselves.
 */
class BaseViewModelLaunchGo31(private val block:suspend CoroutineScope.() -> Unit) : suspend (CoroutineScope) -> (suspend CoroutineScope.() -> Unit) {
    // Hands back the wrapped block without running it
    override suspend fun invoke(scope: CoroutineScope): suspend CoroutineScope.() -> Unit {
        return block
    }
}
