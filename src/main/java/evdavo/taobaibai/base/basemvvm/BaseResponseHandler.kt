/*
 * Passes a response to the success callback; BaseResponseExecutor builds one for each response it
 * handles.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Responsible for handling the success callback
 */
internal class BaseResponseHandler(
    private val onSuccess: (BaseGenericResponse<*>) -> Unit
) {
    /**
     * Runs onSuccess on the caller's current context, without switching dispatcher.
     */
    suspend operator fun invoke(scope: CoroutineScope, response: BaseGenericResponse<*>) {
        onSuccess(response)
    }
}
