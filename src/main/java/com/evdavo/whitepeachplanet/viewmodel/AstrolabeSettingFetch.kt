/*
 * Loads display settings for a chart type, building the body from the type and isDuiCe with the
 * third flag always false; the result is not checked here.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeBody
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum

suspend fun fetchAstrolabeSetting(
    ape: AstrolabePanEnum,
    isDuiCe: Boolean
) = API.instance.asService.getAstrolabeSetting(
    buildAstrolabeBody(
        ape,
        isDuiCe,
        false
    )
)
