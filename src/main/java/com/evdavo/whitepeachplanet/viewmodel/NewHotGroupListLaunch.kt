package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.TeamContentEntity
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GroupViewModel.newHotGroupListLaunch(
    keyword: String,
    teamTypeParam: TeamTypeEntity?,
): BaseGenericResponse<BasePageData<TeamContentEntity>>{
    // Runs the request on the dispatcher from Dispatchers.c() and returns its response unchanged.
    return withContext(Dispatchers.c()) {
        newHotGroupListRequest(keyword, teamTypeParam)
    }
}
