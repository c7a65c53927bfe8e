/*
 * Runs one session-state check for a voice room as a suspend block. It fetches the room's current
 * voice info on the IO dispatcher and lets the view model's nullable-response handling send the
 * result to a new CheckSessionResponseCollector.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import com.evdavo.whitepeachplanet.model.api.API
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Body launched by checkSessionState: hands the session request and its callbacks
 * to the view model's response handling.
 */
internal class CheckSessionStateBlock(
    private val model: BaseViewModel,
    private val dismissOnFinish: Boolean,
    private val room: AstrologerVoiceRoom,
    private val sessionId: String,
    private val viewModel: ConnectionMainViewModel
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The second lambda asserts the body is non-null with !! before collecting it. The empty
        // third lambda does nothing. The last lambda dismisses the dialog only when
        // dismissOnFinish is true, and the same flag is also passed as the final argument.
        model.handleNullableResponseException(
            { withContext(Dispatchers.IO) { API.instance.getService().getCurrentVoiceInfo(room.roomId.toString()) } },
            { CheckSessionResponseCollector(model, sessionId, viewModel).collect(it!!) },
            {},
            { if (dismissOnFinish) model.uiChange.dismissDialog.call() },
            dismissOnFinish
        )
    }
}
