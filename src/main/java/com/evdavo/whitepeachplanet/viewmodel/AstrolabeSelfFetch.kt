/*
 * Sends the given body to the self chart endpoint and returns the response wrapper as it is, so
 * callers must check its code and data.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import okhttp3.RequestBody

suspend fun fetchSelfAstrolabe(
    requestBody: RequestBody
): BaseGenericResponse<AstrolabeResponse.AstrolabeBean> =
    API.instance.asService.getSelfData(requestBody)
