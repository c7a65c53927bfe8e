/*
 * Builds the paged hot-team request from the view model's current page, a fixed page size of 10,
 * the keyword and the team type id. teamTypeId is null when no type is given. The map is turned
 * into a request body and the service response is returned as is.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.TeamContentEntity
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEntity

suspend fun GroupViewModel.newHotGroupListRequest(
    keyword: String,
    teamTypeParam: TeamTypeEntity?,
): BaseGenericResponse<BasePageData<TeamContentEntity>> {
    val map = mapOf(
        "current" to page,
        "size" to 10,
        "condition" to keyword,
        "teamTypeId" to teamTypeParam?.id
    )
    return API.instance.service.getHotTeamPage(BaseViewModel.mapToRequestBody(map))
}
