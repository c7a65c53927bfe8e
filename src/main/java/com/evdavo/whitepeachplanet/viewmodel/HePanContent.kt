/*
 * Serializes the phase list to JSON, sends it as the request body to the aggregation endpoint, and
 * returns the wrapped response unchanged, so the caller must check its code.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.HPJDPhase
import com.evdavo.whitepeachplanet.model.entity.XPJDResponse
import evdavo.taobaibai.net.utils.GsonUtils

suspend fun getHePanContent(list: List<HPJDPhase>): BaseGenericResponse<XPJDResponse> {
    val body = BaseViewModel.stringToRequestBody(GsonUtils.toJson(list))
    return API.instance.service.getHePanAggregation(body)
}
