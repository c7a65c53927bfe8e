/*
 * Tells the server to ignore a leader-transfer record: the entity's id, converted to a string,
 * becomes the only field of the request body.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.TransferInfoEntity
import okhttp3.RequestBody

suspend fun ignoreTransfer(entity: TransferInfoEntity): BaseGenericResponse<Boolean> {
    val params = mapOf("transferLeaderRecordId" to entity.id.toString())
    val body: RequestBody = BaseViewModel.mapToRequestBody(params)
    return API.getService().ignoreTransferLeader(body)
}
