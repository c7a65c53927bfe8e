/*
 * Gets the prologue status straight from ApiRepository's Boolean status call, without switching
 * threads.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

internal suspend fun fetchPrologueStatus(): BaseGenericResponse<Boolean> {
    return ApiRepository.fetchBooleanStatus()
}
