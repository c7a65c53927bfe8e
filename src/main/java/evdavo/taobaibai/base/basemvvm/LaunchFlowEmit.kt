package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit the result of the provided block into the flow collector.
 */
internal suspend fun FlowCollector<Any?>.launchFlowEmit(block: suspend () -> Any?) {
    // block runs before emit, so if it throws nothing is emitted.
    emit(block())
}
