package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum.*
import okhttp3.RequestBody

/**
 * 根据 [ape] 类型与 [body] 参数，请求对应星盘数据。
 */
suspend fun fetchAstrolabeBean(
    ape: AstrolabePanEnum,
    body: RequestBody,
): BaseGenericResponse<AstrolabeResponse.AstrolabeBean> = when (ape) {
    // Double charts: numbered variants such as BI_JIAO1 and BI_JIAO2 share one endpoint, so only
    // the request body tells them apart.
    ZU_HE -> API.instance.asService.getZuheData(body)
    ZU_CI -> API.instance.asService.getZuciData(body)
    ZU_SAN -> API.instance.asService.getZusanData(body)
    BI_JIAO1, BI_JIAO2 -> API.instance.asService.getBijiaoData(body)
    BI_CI1, BI_CI2 -> API.instance.asService.getBiciData(body)
    BI_SAN1, BI_SAN2 -> API.instance.asService.getBisanData(body)
    SHI_KONG -> API.instance.asService.getShikongData(body)
    SHI_CI -> API.instance.asService.getShiciData(body)
    SHI_SAN -> API.instance.asService.getShisanData(body)
    MA_PAN1, MA_PAN2 -> API.instance.asService.getMapanData(body)
    MA_CI1, MA_CI2 -> API.instance.asService.getMaciData(body)
    MA_SAN1, MA_SAN2 -> API.instance.asService.getMasanData(body)
    // Single charts: branches are checked top to bottom, so a type for which usesSelfData() is
    // true goes to getSelfData even if it is also listed below. A type matched by no branch falls
    // through to getTimeData rather than failing.
    else -> when {
        ape.usesSelfData() -> {
            API.instance.getAsService().getSelfData(body)
        }
        ape == AstrolabePanEnum.XING_YUN -> {
            API.instance.getAsService().getXingyunData(body)
        }
        ape == AstrolabePanEnum.SAN_XIAN -> {
            API.instance.getAsService().getSanxianData(body)
        }
        ape == AstrolabePanEnum.CI_XIAN -> {
            API.instance.getAsService().getCixianData(body)
        }
        ape == AstrolabePanEnum.RI_HU -> {
            API.instance.getAsService().getArcData(body)
        }
        ape == AstrolabePanEnum.RI_FAN -> {
            API.instance.getAsService().getSolarData(body)
        }
        ape == AstrolabePanEnum.YUE_FAN -> {
            API.instance.getAsService().getLunarData(body)
        }
        else -> {
            // 其余盘面类型统一走 getTimeData
            API.instance.getAsService().getTimeData(body)
        }
    }
}
