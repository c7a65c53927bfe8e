/*
 * Ends a request by dismissing the loading dialog, if one was shown, then running the finish
 * callback.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

/**
 * Handles logic after the final state is delivered
 */
private class BaseFinishHandler(
    private val showLoading: Boolean,
    private val model: BaseViewModel,
    private val onFinish: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This skips the dismiss event when the request showed no dialog.
        if (showLoading) {
            model.uiChange.dismissDialogEvent.call()
        }
        onFinish.invoke()
    }
}
