/*
 * Fetches live voice rooms for one query string fixed at construction, through the shared API
 * service.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionLiveItemResponse

class ConnectionListLoader(
    private val query: String,
) {
    /**
     * Each call sends a new request; exceptions from the service call reach the caller uncaught.
     */
    suspend fun load(): BaseGenericResponse<List<ConnectionLiveItemResponse>> {
        return API.commonServices.getLiveVoiceRooms(query)
    }
}
