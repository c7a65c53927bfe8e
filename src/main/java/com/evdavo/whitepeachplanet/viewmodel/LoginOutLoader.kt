/*
 * Returns the string response of ApiRepository.fetchStringValue as the result of loginOut.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

suspend fun loginOut(): BaseGenericResponse<String> {
    return ApiRepository.fetchStringValue()
}
