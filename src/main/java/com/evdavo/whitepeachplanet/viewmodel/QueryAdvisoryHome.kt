/*
 * Returns the consultant home page for astrologerId straight from the shared API service, leaving
 * success and error codes to the caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrologerInfo
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

//获取咨询师信息
internal suspend fun AstrologerHomeViewModel.queryAdvisoryHome(astrologerId: Long): BaseGenericResponse<AstrologerInfo> {
    return API.instance.service.getConsultantHomePage(astrologerId)
}
