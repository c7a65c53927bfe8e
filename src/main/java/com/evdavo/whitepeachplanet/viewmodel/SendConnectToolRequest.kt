/*
 * Reformats profile birth dates with DateUtils.toFullDateTime, then posts the request through the
 * shared API service.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.SendVoiceToolsRequest
import com.evdavo.whitepeachplanet.utils.DateUtils

suspend fun sendConnectToolRequest(request: SendVoiceToolsRequest): BaseGenericResponse<Boolean> {
    // Convert every profile's birth date to the format the server expects
    request.userProfiles?.forEach {
        // Profiles without birth are skipped; the date is overwritten in place, changing the
        // caller's request object.
        it.birth?.let { birth ->
            birth.date = DateUtils.toFullDateTime(birth.date!!)
        }
    }
    return API.instance.service.sendVoiceTools(request)
}
