/*
 * Dispatches a server response: on success the whole wrapper goes to success, a token error code
 * triggers a broadcast and returns normally, and any other failure throws ResponseThrowable built
 * from the response.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> executeBaseResponse(
    scope: CoroutineScope,
    response: BaseGenericResponse<T>,
    success: suspend (CoroutineScope, BaseGenericResponse<T>) -> Unit,
    baseViewModel: BaseViewModel
) {
    if (response.success) {
        success(scope, response)
    } else {
        if (response.code == ERROR.TOKEN_ERROR.code) {
            baseViewModel.sendTokenErrorBroadcast()
        } else {
            throw ResponseThrowable(response)
        }
    }
}
