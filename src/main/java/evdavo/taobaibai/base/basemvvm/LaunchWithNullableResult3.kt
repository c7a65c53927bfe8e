/*
 * Runs a request that may return a null response through handleNullableResponseException. h runs
 * on Dispatchers.Default, a response goes through executeBaseResponse to i, and failures go to j.
 * The final block hides the dialog when z is true and then calls k.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.launchWithNullableResult3(
    z: Boolean,
    h: suspend CoroutineScope.() -> BaseGenericResponse<*>?,
    i: (BaseGenericResponse<*>) -> Unit,
    j: (ResponseThrowable) -> Unit,
    k: () -> Unit,
) {
    handleNullableResponseException(
        { withContext(Dispatchers.Default) { h.invoke(this) } },
        { response ->
            executeBaseResponse(response!!) {
                i.invoke(it)
            }
        },
        { responseThrowable ->
            j.invoke(responseThrowable)
        },
        {
            if (z) {
                uiChange.dismissEvent.call()
            }
            k.invoke()
        },
        z,
    )
}
