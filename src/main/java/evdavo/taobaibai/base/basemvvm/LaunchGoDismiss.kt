/*
 * Dismisses the loading dialog, then runs block in the caller's scope.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.launchGoDismiss(
    viewModel: BaseViewModel,
    block: suspend CoroutineScope.() -> Unit
) {
    viewModel.uiChange.dismissDialog.call()
    this.block()
}
