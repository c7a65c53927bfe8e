/*
 * Handles a session-creation response by storing the session id on success, or by routing failure
 * codes to a token broadcast or an exception.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.coroutineScope

internal suspend fun BaseViewModel.createSessionOnSuccess(
    response: BaseGenericResponse<AstrologerVoiceRoom>,
    viewModelInLine: ConnectionMainViewModel,
    onSuccess: () -> Unit,
) {
    coroutineScope {
        // When data is not an AstrologerVoiceRoom, sessionId is reset to null, so a stale id is
        // not kept.
        if (response.success) {
            val room = response.data as? AstrologerVoiceRoom
            if (response.data is AstrologerVoiceRoom) {
                room?.let { viewModelInLine.sessionId = room.sessionId }
            } else {
                viewModelInLine.sessionId = null
            }
            // onSuccess runs before startCountDown, so the caller's callback always sees the
            // updated sessionId first.
            onSuccess()
            viewModelInLine.startCountDown()
        } else {
            when (response.code) {
                // A token error only sends the broadcast and returns normally, so no exception
                // reaches the error step.
                ERROR.TOKEN_ERROR.code -> sendTokenErrorBroadcast()
                else -> {
                    // Any other failure code throws ResponseThrowable, which leaves coroutineScope
                    // and reaches this function's caller.
                    throw ResponseThrowable(response)
                }
            }
        }
    }
}
