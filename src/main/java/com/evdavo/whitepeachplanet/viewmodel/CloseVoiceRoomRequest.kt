/*
 * Sends the close-room request body to the common services API; the caller chooses the dispatcher,
 * as closeRoomOnIo does.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.CloseRoomRequest

internal suspend fun ConnectionMainViewModel.closeVoiceRoomRequest(requestBody: CloseRoomRequest): BaseGenericResponse<Boolean> =
    API.commonServices().closeVoiceRoom(requestBody)
