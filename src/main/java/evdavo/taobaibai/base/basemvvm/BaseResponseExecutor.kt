package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the response to the view model's base response handling with the success callback
 */
private class BaseResponseExecutor(
    private val model: BaseViewModel,
    private val onSuccess: (BaseGenericResponse<*>) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope, response: BaseGenericResponse<*>) {
      // executeBaseResponse alone decides whether and when onSuccess receives the response.
      model.executeBaseResponse(response) { BaseResponseHandler(onSuccess)(this, it) }
    }
}
