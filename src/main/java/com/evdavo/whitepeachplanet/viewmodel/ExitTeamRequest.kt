/*
 * Calls the shared API service's exitTeam with the team and user ids, returning the response
 * unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

internal suspend fun exitTeamRequest(teamId: String, userId: Long): BaseGenericResponse<Any> {
    return API.instance.service.exitTeam(teamId, userId)
}
