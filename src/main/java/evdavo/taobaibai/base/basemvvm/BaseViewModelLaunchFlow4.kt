package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.flow.FlowCollector

/**
 * The block runs each time invoke is called, not when this object is built.
 */
class BaseViewModelLaunchFlow4<T : Any>(private val block:suspend ()->T) : suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) {
        // Emits the single value produced by the block
        collector.emit(block())
    }
}
