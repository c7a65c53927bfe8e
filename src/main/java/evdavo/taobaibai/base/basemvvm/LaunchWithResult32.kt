/*
 * Passes the response to executeResponse, and any value it hands back reaches h through
 * launchWithResult321.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

internal suspend fun launchWithResult32(
    model: BaseViewModel,
    h: (Any?) -> Unit,
    response: BaseGenericResponse<*>,
) {
    model.executeResponse(response) {
        launchWithResult321(h, it)
    }
}
