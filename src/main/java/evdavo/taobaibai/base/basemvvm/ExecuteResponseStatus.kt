/*
 * Unwraps data for success along with a status flag; token errors broadcast and return, other
 * failures throw ResponseThrowable.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> executeResponseStatus(
    scope: CoroutineScope,
    response: BaseGenericResponse<T>,
    baseViewModel: BaseViewModel,
    success: suspend (CoroutineScope, T, status: Boolean) -> Unit
) {
    if (response.success) {
        // The flag is read inside the success branch, so it is always true here; null data skips
        // success entirely.
        response.data?.let { success(scope, it, response.success) }
    } else {
        if (response.code == ERROR.TOKEN_ERROR.code) {
            baseViewModel.sendTokenErrorBroadcast()
        } else {
            throw ResponseThrowable(response)
        }
    }
}
