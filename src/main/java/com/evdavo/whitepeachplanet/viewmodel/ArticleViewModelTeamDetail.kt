/*
 * Loads a team's details from the shared API service by team id.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.TeamRequest

/**
 * for getTeamDetail
 *
 */
internal suspend fun ArticleViewModel.teamDetail(teamId: String?): BaseGenericResponse<TeamRequest?> {
    // A null id is sent as an empty string instead of null.
    return API.instance.getService().getTeamDetails(teamId ?: "")
}
