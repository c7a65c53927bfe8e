/*
 * Performs the network call that creates a voice session for the room held by a
 * ConnectionMainViewModel.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom

internal suspend fun createSessionCall(viewModelInLine: ConnectionMainViewModel): BaseGenericResponse<AstrologerVoiceRoom> {
    val service = API.instance.commonServices()
    // If voiceRoom or its roomId is null, Kotlin's toString yields the text "null", and that text
    // is sent as the id.
    val roomId = viewModelInLine.voiceRoom?.roomId.toString()
    return service.createVoiceSession(roomId)
}
