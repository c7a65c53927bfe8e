/*
 * Sends a new background value to the backend together with the logged-in user's id, converted to
 * Long.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.utils.LoginUtils

suspend fun setBackground(background: String): BaseGenericResponse<Any> =
    API.service.changeAstrologerBackground(background, LoginUtils.getUserId().toLong())
