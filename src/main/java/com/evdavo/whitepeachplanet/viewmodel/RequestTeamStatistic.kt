/*
 * Requests statistics for a team, passing teamId and index straight to the API service and
 * returning its wrapped response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.Statistic

suspend fun requestTeamStatistic(
    teamId: String,
    index: Int,
): BaseGenericResponse<Statistic> {
    return API.instance.service.getTeamStatistic(teamId, index)
}
