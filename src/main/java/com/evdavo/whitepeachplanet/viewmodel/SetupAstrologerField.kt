/*
 * Submits an AstrologerIntroSetup through the service's setupAstrologerIntro call and returns its
 * generic response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrologerIntroSetup
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

suspend fun setupAstrologerField(setup: AstrologerIntroSetup): BaseGenericResponse<Any> =
    API.service.setupAstrologerIntro(setup)
