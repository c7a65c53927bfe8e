/*
 * Fetches the tool message count for a room by calling the API service with the room's id, run on
 * the IO dispatcher while the caller suspends.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.ToolCountResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToolCountFetch(private val room: AstrologerVoiceRoom) {
    suspend fun fetch(): BaseGenericResponse<ToolCountResult> = withContext(Dispatchers.IO) {
        API.instance.getService().getToolMsgCount(room.roomId)
    }
}
