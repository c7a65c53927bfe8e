/*
 * On completion it calls the model's uiChange finishEvent first, then the caller's onFinally
 * callback, in that order.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

private class LaunchWithMsgOnFinally(
    private val model: BaseViewModel,
    private val onFinally: () -> Unit,
) {
    suspend fun invoke(scope: CoroutineScope) {
        model.uiChange.finishEvent.call()
        onFinally()
    }
}
