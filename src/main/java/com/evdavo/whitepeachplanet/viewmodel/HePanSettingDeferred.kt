/*
 * Fetches the chart display setting for a pan type and a classical or modern style, building the
 * request body with buildAstrolabeBody and false as its third argument.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeBody
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum

internal suspend fun hePanSettingDeferred(
    ape: AstrolabePanEnum,
    classical: Boolean): BaseGenericResponse<AstrolabeSettingResponse.AstrolabeSettingBean> =
    API.getAsService().getAstrolabeSetting(buildAstrolabeBody(ape, classical, false))
