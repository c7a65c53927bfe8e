/*
 * Accepts a leader transfer by sending the transfer record's id to the transfer endpoint and
 * returning the server's response unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.TransferInfoEntity

suspend fun acceptTransfer(entity: TransferInfoEntity): BaseGenericResponse<Int> {
    // The id is sent as a string, while the authentication flag is the integer 0.
    val transferRequest = mapOf(
        "transferLeaderRecordId" to entity.id.toString(),
        "isAuthenticationFlag" to 0
    )
    val requestBody = BaseViewModel.mapToRequestBody(transferRequest)
    return API.service.transferLeader(requestBody)
}
