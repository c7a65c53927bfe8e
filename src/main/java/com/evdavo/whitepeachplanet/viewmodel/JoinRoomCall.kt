/*
 * Sends a join request for the given room id to the common services API and returns its generic
 * response wrapping the voice room, with no error handling here.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.JoinRoomRequest

suspend fun ConnectionMainViewModel.joinRoomCall(roomId: String): BaseGenericResponse<AstrologerVoiceRoom> =
    API.commonServices.joinVoiceRoom(JoinRoomRequest(roomId))
