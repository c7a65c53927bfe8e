/*
 * Suspends until ApiRepository returns the settings response and hands it back to the caller
 * unchanged, still wrapped in BaseGenericResponse.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.SettingInfoEntity

suspend fun getSettingInfo(): BaseGenericResponse<SettingInfoEntity> {
    return ApiRepository.fetchSettingInfo()
}
