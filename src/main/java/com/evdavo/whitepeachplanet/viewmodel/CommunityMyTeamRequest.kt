/*
 * Fetches the current user's team list from the service with no parameters and returns the
 * unchecked response wrapper to the caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.CommunityMyTeam

suspend fun requestCommunityMyTeam(): BaseGenericResponse<List<CommunityMyTeam>> {
    return API.instance.getService().getMyTeamList()
}
