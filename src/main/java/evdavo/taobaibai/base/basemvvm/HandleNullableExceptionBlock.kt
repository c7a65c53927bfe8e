/*
 * Works like the non-null handler, but the block may return null: the nullable cast lets null
 * reach onSuccess, while a result of another type throws and goes to onError through
 * commonExHandle.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope

internal class HandleNullableExceptionBlock(
    private val block: suspend (CoroutineScope) -> Any?,
    private val dismissLoadingOnSuccess: Boolean,
    private val model: BaseViewModel,
    private val onSuccess: suspend (CoroutineScope, BaseGenericResponse<*>?) -> Unit,
    private val onError: suspend (CoroutineScope, ResponseThrowable) -> Unit,
    private val onFinally: suspend (CoroutineScope) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result = block(scope)
            val data = result as BaseGenericResponse<*>?
            if (dismissLoadingOnSuccess) {
                model.uiChange.dismissLoadingEvent.call()
            }
            onSuccess(scope, data)
        } catch (e: Throwable) {
            model.commonExHandle(e, onError)
        } finally {
            onFinally(scope)
        }
    }
}
