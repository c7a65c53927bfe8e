/*
 * Builds the settings body from the chart type, the fixed-star flag and the pair flag, then sends
 * it to the settings endpoint; loadHePanAstrolabe calls it with isPair set to true.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeBody
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum

suspend fun settingDeferred(panEnum: AstrolabePanEnum, fixStarReq: Boolean, isPair: Boolean): BaseGenericResponse<AstrolabeSettingResponse.AstrolabeSettingBean> {
    return API.instance.asService.getAstrolabeSetting(buildAstrolabeBody(panEnum, fixStarReq, isPair))
}
