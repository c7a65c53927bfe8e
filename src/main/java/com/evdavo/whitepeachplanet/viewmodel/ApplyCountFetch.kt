/*
 * Fetches a team's apply-post count off the main thread: the public function switches to the IO
 * dispatcher, and the private helper asks the service with the team id.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun requestApplyCount(teamId: String): BaseGenericResponse<Int> {
    return withContext(Dispatchers.IO) { requestApplyCountData(teamId) }
}

/**
 * Runs on whatever dispatcher calls it, so it is reached only through requestApplyCount.
 */
private suspend fun requestApplyCountData(teamId: String): BaseGenericResponse<Int> {
    val params: HashMap<String, Any> = HashMap()
    params["teamId"] = teamId
    return API.instance.getService().getApplyCount(params["teamId"] as String)
}
