/*
 * Handles responses whose data may be absent: a successful response calls success with the data or
 * null, token errors broadcast, and other failures throw ResponseThrowable.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun <T : Any> executeResponseWithNull(
    scope: CoroutineScope,
    response: BaseGenericResponse<T?>,
    success: suspend (CoroutineScope, T?) -> Unit,
    baseViewModel: BaseViewModel
) {
    if (response.success) {
        response.data?.let {
            // Because success returns Unit, let yields non-null and the elvis is skipped, so
            // success runs exactly once.
            success(scope, response.data)
        } ?: success(scope, null)
    } else {
        if (response.code == ERROR.TOKEN_ERROR.code) {
            baseViewModel.sendTokenErrorBroadcast()
        } else
            throw ResponseThrowable(response)
    }
}
