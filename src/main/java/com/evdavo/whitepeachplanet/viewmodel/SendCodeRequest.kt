/*
 * Passes the code type and phone number to ApiRepository.setStatusForId and returns its
 * Boolean-typed response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

suspend fun sendCodeRequest(codeType: Int, phone: String): BaseGenericResponse<Boolean> {
    return ApiRepository.setStatusForId(codeType, phone)
}
