/*
 * Suspends while posting the given AstrologerIntroSetup to the service's setupAstrologerIntro
 * endpoint, returning its response unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrologerIntroSetup
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

suspend fun setupAstrologerIntro(setup: AstrologerIntroSetup): BaseGenericResponse<Any> =
    API.service.setupAstrologerIntro(setup)
