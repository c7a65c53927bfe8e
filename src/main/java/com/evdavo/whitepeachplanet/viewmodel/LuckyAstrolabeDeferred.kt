/*
 * Maps a chart type to its chart-data endpoint and returns that endpoint's wrapped response;
 * loadHePanAstrolabe awaits it alongside the settings request.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import okhttp3.RequestBody

// Picks the chart endpoint matching the chart type; any other type uses the last endpoint.
suspend fun astrolabeDeferred(
    panEnum: AstrolabePanEnum,
    requestBody: RequestBody
): BaseGenericResponse<AstrolabeResponse.AstrolabeBean> {
    // The request body is forwarded unchanged, so every endpoint receives the same parameters; any
    // enum value not matched here, including RI_FAN's neighbours, is sent to getLunarData.
    return when (panEnum) {
        AstrolabePanEnum.XING_YUN -> API.instance.asService.getXingyunData(requestBody)
        AstrolabePanEnum.SAN_XIAN -> API.instance.asService.getSanxianData(requestBody)
        AstrolabePanEnum.CI_XIAN -> API.instance.asService.getCixianData(requestBody)
        AstrolabePanEnum.RI_HU -> API.instance.asService.getArcData(requestBody)
        AstrolabePanEnum.RI_FAN -> API.instance.asService.getSolarData(requestBody)
        else -> API.instance.asService.getLunarData(requestBody)
    }
}
