/*
 * Sends goodsSortList in one call to API.service.editCommendGoodsSort, keeping its order, and
 * returns the generic response unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.GoodsSort

suspend fun editRecommendGoodsSortRequest(goodsSortList: List<GoodsSort>) : BaseGenericResponse<Any?> {
    return API.service.editCommendGoodsSort(goodsSortList)
}
