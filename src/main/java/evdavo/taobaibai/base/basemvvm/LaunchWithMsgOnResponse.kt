/*
 * Hands a response and a block built by LaunchWithMsgOnResponseBody to the model's
 * executeResponse. When run with data, the block passes that data plus the response's msg to the
 * callback.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope

private class LaunchWithMsgOnResponse(
    private val model: BaseViewModel,
    private val function: (Any?, String) -> Unit,
) {
    suspend fun invoke(scope: CoroutineScope, response: BaseGenericResponse<*>) {
        model.executeResponse(
            response,
            LaunchWithMsgOnResponseBody(response, function).asBlock(),
        )
    }
}
