/*
 * Runs the finishing step of a launch: it closes the loading dialog, then runs the completion
 * block.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

class BaseViewModelLaunchGo33(private val viewModel:BaseViewModel,private val complete:suspend CoroutineScope.() -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The dialog is dismissed before the block runs, so it closes even if the block throws.
        viewModel.uiChange.dismissDialog.call()
        complete(scope)
    }
}
