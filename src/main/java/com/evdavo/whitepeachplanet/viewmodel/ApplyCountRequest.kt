/*
 * Asks the shared API service for a team's apply count and returns the wrapped integer response
 * unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

internal suspend fun applyCountRequest(teamId: String): BaseGenericResponse<Int> {
    return API.instance.service.getApplyCount(teamId)
}
