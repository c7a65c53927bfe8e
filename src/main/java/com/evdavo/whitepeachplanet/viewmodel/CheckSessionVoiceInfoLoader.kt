/*
 * Runs the voice-info fetch on the IO dispatcher so the network call leaves the caller's thread;
 * each load builds a new fetcher and returns its response as is.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.VoiceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckSessionVoiceInfoLoader(private val room: AstrologerVoiceRoom) {

    suspend fun load(): BaseGenericResponse<VoiceInfo> = withContext(Dispatchers.IO) {
        CheckSessionVoiceInfoFetcher(room).fetch()
    }
}
