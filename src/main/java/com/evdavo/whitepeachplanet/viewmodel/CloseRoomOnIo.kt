/*
 * Runs the close-room network call on the IO dispatcher and hands its response back to the
 * suspended caller unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.CloseRoomRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ConnectionMainViewModel.closeRoomOnIo(requestBody: CloseRoomRequest): BaseGenericResponse<Boolean> =
    withContext(Dispatchers.IO) {
        closeVoiceRoomRequest(requestBody)
    }
