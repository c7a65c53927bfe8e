/*
 * Checks status using the logged-in user's id and returns the repository's Boolean response as it
 * is.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.utils.LoginUtils

internal suspend fun resetChat(): BaseGenericResponse<Boolean> =
    ApiRepository.checkStatusByKey(LoginUtils.userId)
