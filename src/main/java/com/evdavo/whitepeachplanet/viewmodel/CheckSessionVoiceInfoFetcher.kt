/*
 * Asks the API service for the room's current voice-session info, passing the room id as a string,
 * and returns the raw response unchanged for the caller to interpret.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.VoiceInfo

class CheckSessionVoiceInfoFetcher(private val room: AstrologerVoiceRoom) {

    suspend fun fetch(): BaseGenericResponse<VoiceInfo> {
        return API.service.getCurrentVoiceInfo(room.roomId.toString())
    }
}
