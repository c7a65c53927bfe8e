/*
 * Requests the Hx user token from the API service and returns the Info-typed response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.Info

suspend fun loadHxToken(): BaseGenericResponse<Info> {
    return API.getService().getHxUserToken()
}
