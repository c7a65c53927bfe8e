/*
 * Requests the team type list from the API service, returning the wrapped response without
 * checking success.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEntity

suspend fun fetchHotGroupTypeList(): BaseGenericResponse<List<TeamTypeEntity>> {
    return API.instance.service.getTeamTypeList()
}
