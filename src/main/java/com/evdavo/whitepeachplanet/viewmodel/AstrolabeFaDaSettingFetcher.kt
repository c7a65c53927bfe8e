/*
 * Requests chart settings for the FA_DA pan, building the body from the classical flag and a fixed
 * false third argument.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeBody
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum

suspend fun AstrolabeViewModel.loadFaDaAstrolabeSetting(isClassical: Boolean): BaseGenericResponse<AstrolabeSettingResponse.AstrolabeSettingBean> {
    // 创建请求体
    val requestBody = buildAstrolabeBody(
        AstrolabePanEnum.FA_DA, isClassical, false
    )
    // Unlike loadAstrolabeFaDaBean, nothing is caught here, so any exception from the call reaches
    // the caller.
    return API.asService.getAstrolabeSetting(requestBody)
}
