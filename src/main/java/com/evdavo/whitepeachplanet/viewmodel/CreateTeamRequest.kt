/*
 * Submits a TeamRequest to the shared API service's createTeam call and returns the wrapped String
 * response unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.TeamRequest

internal suspend fun createTeamRequest(request: TeamRequest): BaseGenericResponse<String> {
    return API.instance.service.createTeam(request)
}
