/*
 * Asks the service for a page of team-apply posts, turning the parameter map into a request body.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.TeamInfo

import java.util.HashMap

/**
 * Description: 请求申请入队帖数据方法
 */
internal suspend fun requestApplyTeamData(params: HashMap<String, Any>): BaseGenericResponse<BasePageData<TeamInfo>> {
    // Runs on the caller's dispatcher, and requestApplyTeam wraps it in the IO dispatcher.
    return API.instance.getService()
        .getTeamApplyPage(BaseViewModel.mapToRequestBody(params))
}
