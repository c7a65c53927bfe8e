package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.TeamRequest

/**
 * for getTeamDetail
 *
 */
internal suspend fun ArticleViewModel.teamDetail(teamId: String?): BaseGenericResponse<TeamRequest?> {
    // A null teamId is passed through as is; nothing here checks it.
    return API.instance.getService().getTeamDetails(teamId)
}
