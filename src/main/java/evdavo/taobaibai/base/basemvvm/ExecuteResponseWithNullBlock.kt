/*
 * Routes a BaseGenericResponse three ways: success hands its data to the callback, the token-error
 * code fires the model's broadcast, and any other failure throws ResponseThrowable.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope

internal class ExecuteResponseWithNullBlock(
    private val response: BaseGenericResponse<*>,
    private val model: BaseViewModel,
    private val function: (Any?) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (response.success) {
            val data = response.data
            // The is Any test fails only for null, so on success the callback still runs, with
            // null.
            val result = if (data is Any) response.data else null
            function(result)
        } else if (response.code == ERROR.TOKEN_ERROR.code) {
            model.sendTokenErrorBroadcast()
        } else {
            throw ResponseThrowable(response)
        }
    }
}
