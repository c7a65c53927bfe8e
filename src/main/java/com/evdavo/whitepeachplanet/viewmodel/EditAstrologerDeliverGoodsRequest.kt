/*
 * Passes a caller-built request body to API.service.editCommendGoods and returns its generic
 * response unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

import okhttp3.RequestBody

suspend fun editAstrologerDeliverGoodsRequest(body: RequestBody): BaseGenericResponse<Any?> {
    return API.service.editCommendGoods(body)
}
