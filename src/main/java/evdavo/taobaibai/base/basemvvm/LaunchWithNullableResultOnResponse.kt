/*
 * Evaluates a response inside coroutineScope through ExecuteResponseWithNullBlock, so the callback
 * gets the data or null. Any ResponseThrowable thrown there propagates out of invoke.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

private class LaunchWithNullableResultOnResponse(
    private val model: BaseViewModel,
    private val function: (Any?) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope, response: BaseGenericResponse<*>) {
        coroutineScope {
            ExecuteResponseWithNullBlock(response, model, function).invoke(this)
        }
    }
}
