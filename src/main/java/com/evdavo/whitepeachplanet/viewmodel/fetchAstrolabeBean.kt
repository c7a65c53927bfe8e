package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import okhttp3.RequestBody

/**
 * 根据 [ape] 类型与 [body] 参数，请求对应星盘数据。
 */
suspend fun fetchAstrolabeBean(
    ape: AstrolabePanEnum,
    body: RequestBody,
): BaseGenericResponse<AstrolabeResponse.AstrolabeBean?> {
    // Branches are checked top to bottom, so a type for which usesSelfData() is true goes to
    // getSelfData even if it is also listed below. A type matched by no branch falls through to
    // getTimeData rather than failing.
    return when {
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
