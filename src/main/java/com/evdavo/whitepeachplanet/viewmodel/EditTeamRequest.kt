/*
 * Sends edited TeamDetails through the shared API service and returns its untyped wrapped response
 * without inspecting it.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.TeamDetails

internal suspend fun editTeamRequest(details: TeamDetails): BaseGenericResponse<Any> {
    return API.instance.service.editTeam(details)
}
