/*
 * Issues the close-room call as a suspend block that returns its BaseGenericResponse. The service
 * call runs on Dispatchers.IO, so the caller suspends until the response arrives, and any
 * exception from the call propagates to it.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.CloseRoomRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the close-room request off the calling dispatcher.
 */
internal class CloseRoomRequestBlock(
    private val request: CloseRoomRequest
): suspend (CoroutineScope) -> BaseGenericResponse<Boolean?> {
    override suspend fun invoke(scope: CoroutineScope): BaseGenericResponse<Boolean?> =
        withContext(Dispatchers.IO) { API.service.closeVoiceRoom(request) }
}
