/*
 * Saves chart settings by passing the settings bean itself, not a RequestBody, to the astrolabe
 * service and returning its response as is.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

/**
 * 保存星盘配置
 */
suspend fun saveSetting(bean: AstrolabeSettingResponse.AstrolabeSettingBean): BaseGenericResponse<AstrolabeSettingResponse.AstrolabeSettingBean> {
    val api = API.instance.getAsService()
    return api.saveAstrolabeSetting(bean)
}
