/*
 * Sends an XPJD content request to the common service's aggregation endpoint and returns its
 * response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.CommonServices
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.XPJDContentRequest
import com.evdavo.whitepeachplanet.model.entity.XPJDResponse

/**
 * The request object is passed through unchanged, so assembling it is the caller's job.
 */
suspend fun BaseViewModel.getXPJDContent(request: XPJDContentRequest): BaseGenericResponse<XPJDResponse> =
    API.instance.getService<CommonServices>().getXingpanAggregation(request)
