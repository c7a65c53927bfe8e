/*
 * Moves the session-creation network call onto the IO dispatcher and returns its response to the
 * caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun createSessionRequest(
    viewModelInLine: ConnectionMainViewModel,
): BaseGenericResponse<AstrologerVoiceRoom> {
    // withContext suspends the caller until the call finishes, keeping the blocking network work
    // off the caller's thread.
    return withContext(Dispatchers.IO) {
        createSessionCall(viewModelInLine)
    }
}
