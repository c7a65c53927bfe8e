/*
 * Fetches the team recommendation list from the API service and returns the raw response, leaving
 * success and error checks to callers.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.viewmodel.CommunityViewModel
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.TeamContentEntity

suspend fun CommunityViewModel.getCommunityRecommendTeam(): BaseGenericResponse<List<TeamContentEntity>> {
    return API.instance.service.getTeamRecommendList()
}
