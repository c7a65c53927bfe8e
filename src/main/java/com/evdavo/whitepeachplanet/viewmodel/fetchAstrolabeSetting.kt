/*
 * Requests the stored settings for one chart type by building a request body from the type and
 * flags and sending it through the astrolabe service.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeBody
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum

/**
 * 根据盘面类型拉取对应的星盘配置。
 */
suspend fun fetchAstrolabeSetting(
    ape: AstrolabePanEnum,
    isFada: Boolean,
    isSetOtherBean: Boolean?
): BaseGenericResponse<AstrolabeSettingResponse.AstrolabeSettingBean?> {
    // Comparing with true turns a null isSetOtherBean into false before the body is built.
    val body = buildAstrolabeBody(ape, isFada, isSetOtherBean == true)
    return API.instance
        .getAsService()
        .getAstrolabeSetting(body)
}
