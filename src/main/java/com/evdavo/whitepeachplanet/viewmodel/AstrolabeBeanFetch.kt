/*
 * Sends a chart's request body to the remote call that matches its chart type and returns the
 * server's response wrapper unchanged. Paired constants such as BI_JIAO1 and BI_JIAO2 share one
 * endpoint, so the 1 or 2 suffix does not change which request is sent.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum.*
import okhttp3.RequestBody

suspend fun fetchAstrolabeBean(
    ape: AstrolabePanEnum,
    requestBody: RequestBody
): BaseGenericResponse<AstrolabeResponse.AstrolabeBean> = when (ape) {
    ZU_HE -> API.instance.asService.getZuheData(requestBody)
    ZU_CI -> API.instance.asService.getZuciData(requestBody)
    ZU_SAN -> API.instance.asService.getZusanData(requestBody)
    BI_JIAO1, BI_JIAO2 -> API.instance.asService.getBijiaoData(requestBody)
    BI_CI1, BI_CI2 -> API.instance.asService.getBiciData(requestBody)
    BI_SAN1, BI_SAN2 -> API.instance.asService.getBisanData(requestBody)
    SHI_KONG -> API.instance.asService.getShikongData(requestBody)
    SHI_CI -> API.instance.asService.getShiciData(requestBody)
    SHI_SAN -> API.instance.asService.getShisanData(requestBody)
    MA_PAN1, MA_PAN2 -> API.instance.asService.getMapanData(requestBody)
    // Any constant not matched above falls to the else branch and goes to getMasanData, so a new
    // chart type needs its own branch here.
    MA_CI1, MA_CI2 -> API.instance.asService.getMaciData(requestBody)
    else -> API.instance.asService.getMasanData(requestBody)
}
