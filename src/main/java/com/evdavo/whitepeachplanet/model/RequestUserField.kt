/*
 * Forwards one user-field update to the API repository and returns its response unchanged.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

internal suspend fun requestUserField(
    field: String,
    value: String
): BaseGenericResponse<Any> {
    return ApiRepository.updateUserField(field, value)
}
