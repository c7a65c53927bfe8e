package evdavo.taobaibai.base.basemvvm

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import retrofit2.Event

/**
 * Execute flow collection and invoke callbacks depending on results.
 */
internal suspend fun CoroutineScope.launchFlowBody(
    showLoading: Boolean,
    viewModel: BaseViewModel,
    request: suspend () -> Flow<Event>,
    hasContent: () -> Unit,
    onFailure: (String) -> Unit,
    goTo: suspend (CoroutineScope, ResponseThrowable) -> Unit
) {
    // Any exception from the request or collection is logged and goes to goTo; onFailure never
    // sees it.
    try {
        if (showLoading) {
            viewModel.uiChange.showDialog.call()
        }
        val flow = request()
            .buffer()
        // showLoading goes to the collector, which dismisses the dialog after each event; the
        // finally below dismisses it when the flow ends or throws.
        flow.collect(
            LaunchFlowCollector(
                onFailure,
                viewModel,
                goTo,
                this,
                showLoading
            )
        )
    } catch (ex: Exception) {
        Log.e("printStackTrace", "sendChatMessage")
        ex.printStackTrace()
        if (ex is CancellationException) throw ex
        goTo(this, ResponseThrowable(ERROR.UNKNOWN))
    } finally {
        if (showLoading) {
            viewModel.uiChange.dismissDialog.call()
        }
    }
}
