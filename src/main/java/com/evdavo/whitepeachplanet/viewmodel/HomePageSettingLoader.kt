/*
 * Fetches the home page setting through the API service and returns the wrapped response
 * unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.HomePageSetting

suspend fun loadHomePageSetting(): BaseGenericResponse<HomePageSetting> {
    return API.getService().getHomePageSetting()
}
