/*
 * Unwraps a successful response's data for success, so callers receive T rather than the wrapper;
 * token errors broadcast and return, other failures throw ResponseThrowable.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> executeResponse(
    scope: CoroutineScope,
    response: BaseGenericResponse<T>,
    baseViewModel: BaseViewModel,
    success: suspend (CoroutineScope, T) -> Unit
) {
    if (response.success) {
        // A successful response with null data calls nothing.
        response.data?.let { success(scope, it) }
    } else {
        if (response.code == ERROR.TOKEN_ERROR.code) {
            baseViewModel.sendTokenErrorBroadcast()
        } else {
            throw ResponseThrowable(response)
        }
    }
}
