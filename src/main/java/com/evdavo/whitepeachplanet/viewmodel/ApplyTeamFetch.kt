/*
 * Turns the application parameter map into a request body and calls the service's applyTeam
 * endpoint with it.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

internal class ApplyTeamFetch(private val map: HashMap<String, Any>) {
    suspend fun run(): BaseGenericResponse<String> = API.instance.getService().applyTeam(BaseViewModel.mapToRequestBody(map))
}
