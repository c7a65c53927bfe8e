/*
 * Asks the service for the tool message count of the given room, sending only its roomId, and
 * returns the wrapped response unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.ToolCountResult

suspend fun fetchToolsPointCount(room: AstrologerVoiceRoom): BaseGenericResponse<ToolCountResult> {
    return API.instance.getService().getToolMsgCount(
        roomId = room.roomId
    )
}
