/*
 * Suspends on API.service.deleteCommendGoods for itemId and returns its generic response
 * unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

suspend fun deleteAstrologerDeliverGoodsRequest(itemId: Long): BaseGenericResponse<Any?> {
    return API.service.deleteCommendGoods(itemId)
}
