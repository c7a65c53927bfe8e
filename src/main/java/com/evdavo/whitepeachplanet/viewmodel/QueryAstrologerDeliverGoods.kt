/*
 * Fetches the astrologer's goods list from the shared API service with no parameters and returns
 * the response unchanged, leaving success checks to callers.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrologerDeliverGoods
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

//查询咨询师商品
internal suspend fun AstrologerHomeViewModel.queryAstrologerDeliverGoods(): BaseGenericResponse<List<AstrologerDeliverGoods>> {
    return API.instance.service.getDeliverGoods()
}
