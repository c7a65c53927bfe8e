package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

/**
 * Handles logic after the final state is delivered
 */
private class OnStatusFinish(
    private val model: BaseViewModel,
    private val onFinish: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Dismisses the dialog unconditionally, and always before onFinish runs.
        model.uiChange.dismissDialogEvent.call()
        onFinish()
    }
}
