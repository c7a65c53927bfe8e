/*
 * Fetches the goods description for goodsSourceId and sourceType as a String-typed generic
 * response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getGoodsIntroRequest(goodsSourceId: String, sourceType: Int): BaseGenericResponse<String> {
    // Dispatchers.IO keeps the call off the caller's dispatcher.
    return withContext(Dispatchers.IO) {
        API.service.getGoodsDescription(goodsSourceId, sourceType)
    }
}
