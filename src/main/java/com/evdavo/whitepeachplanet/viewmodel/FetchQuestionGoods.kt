/*
 * Requests the question goods-and-Sku list from CommonServices through the shared API instance and
 * returns the response unchecked; no dispatcher switch happens here.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.CommonServices
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.QuestionToolEntityItem

private suspend fun fetchQuestionGoods(): BaseGenericResponse<List<QuestionToolEntityItem>> =
    API.instance.getService<CommonServices>().getQuestionGoodsAndSku()
