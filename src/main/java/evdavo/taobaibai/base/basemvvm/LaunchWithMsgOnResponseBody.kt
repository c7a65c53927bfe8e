/*
 * Adapts a (data, message) callback into a suspend CoroutineScope block: asBlock wraps invoke,
 * which pairs the data with the response's msg.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope

internal class LaunchWithMsgOnResponseBody(
    private val response: BaseGenericResponse<*>,
    private val function: (Any?, String) -> Unit,
) {
    suspend fun invoke(scope: CoroutineScope, data: Any?) {
        // A null msg skips the callback entirely, even when data is present.
        response.msg?.let { message ->
            function.invoke(data, message)
        }
    }

    fun asBlock(): suspend CoroutineScope.(Any?) -> Unit = { data ->
        this@LaunchWithMsgOnResponseBody.invoke(this, data)
    }
}
