/*
 * Fetches the astrologer introduction from the shared API service and hands back the generic
 * response unchecked, so callers must inspect success.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrologerIntro
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

//查询咨询师介绍
internal suspend fun AstrologerHomeViewModel.queryAstrologerIntro(): BaseGenericResponse<AstrologerIntro> {
    return API.instance.service.getAstrologerIntro()
}
