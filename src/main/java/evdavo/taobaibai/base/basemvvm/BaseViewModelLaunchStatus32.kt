/*
 * Sends a response to the view model's status handling, with the plain callback wrapped so it can
 * act as the handler.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope

class BaseViewModelLaunchStatus32(private val model:BaseViewModel, private val callback:(Any?, Boolean) -> Any?) : suspend (CoroutineScope, BaseGenericResponse<*>) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope, response:BaseGenericResponse<*>) {
        // The incoming coroutineScope is not passed on; the wrapper gets its scope from
        // executeResponseStatus.
        model.executeResponseStatus(response,BaseViewModelLaunchStatus321(callback))
    }
}
