/*
 * Builds the chart-setting request for one pan type and fetches that setting from the common start
 * service.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeBody
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.CommonStartApiServices
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum

suspend fun BaseViewModel.getSetting(
    panType: AstrolabePanEnum,
    flagOne: Boolean,
    flagTwo: Boolean
): BaseGenericResponse<AstrolabeSettingResponse.AstrolabeSettingBean?> {
    // Both flags are passed straight to buildAstrolabeBody, so their meaning depends on that
    // builder.
    val requestBody = panType.buildAstrolabeBody(flagOne, flagTwo)
    // The response's data may be null.
    return API.instance.getAsService<CommonStartApiServices>().getAstrolabeSetting(requestBody)
}
