/*
 * Loads a page of team-apply posts by moving the service request onto the IO dispatcher and
 * returning its paged response unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.TeamInfo

import java.util.HashMap

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Description: 请求申请入队帖数据方法
 */
internal suspend fun requestApplyTeam(params: HashMap<String, Any>): BaseGenericResponse<BasePageData<TeamInfo>> {
    return withContext(Dispatchers.IO) { requestApplyTeamData(params) }
}
