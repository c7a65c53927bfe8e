/*
 * Asks the astrolabe service to reset chart settings with the given body and returns its response
 * as is.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import okhttp3.RequestBody

/**
 * 重置星盘设置
 */

suspend fun resetSetting(body: RequestBody): BaseGenericResponse<AstrolabeSettingResponse.AstrolabeSettingBean> {
    val api = API.instance.getAsService()
    // Failures are not caught here, so callers must handle them.
    return api.resetAstrolabeSetting(body)
}
