/*
 * Collects Event values from a flow: failed events reach onError as an unknown-error
 * ResponseThrowable, and successful events pass their data to onSuccess.
 */
package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Event

internal class LaunchFlowCollector(
    private val onSuccess: (String) -> Unit,
    private val model: BaseViewModel,
    private val onError: suspend (CoroutineScope, ResponseThrowable) -> Unit,
    private val scope: CoroutineScope,
    private val dismissLoadingOnSuccess: Boolean
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        if (value.isFailed()) {
            // A failure of type "401" also sends the token error broadcast before onError.
            if (value.type() == "401") {
                model.sendTokenErrorBroadcast()
            }
            onError(scope, ResponseThrowable(ERROR.UNKNOWN))
        } else {
            onSuccess(value.data())
        }
        // Runs for failed and successful events alike.
        if (dismissLoadingOnSuccess) {
            model.uiChange.dismissLoadingEvent.call()
        }
    }
}
