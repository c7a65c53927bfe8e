/*
 * Requests the order records for one record id through CommonServices and returns that list
 * response unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.CommonServices
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem

private suspend fun getRecordById(recordId: String): BaseGenericResponse<List<DocumentEntityItem>> {
    return API.instance.getService<CommonServices>().getOrderRecord(recordId)
}
