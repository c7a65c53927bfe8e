/*
 * Fetches a voice room's current state and routes the response: on success the room data, or null
 * when it is not an AstrologerVoiceRoom, goes to handleRoomUpdateFor; code 401 sends a token error
 * broadcast through the given BaseViewModel; any other failure is thrown as ResponseThrowable. The
 * OnIo and InScope variants wrap the plain versions in an IO context and a coroutine scope.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionEventEntity
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The room is looked up by its roomId turned into a string.
 */
suspend fun ConnectionMainViewModel.fetchVoiceRoomInfo(room: AstrologerVoiceRoom): BaseGenericResponse<AstrologerVoiceRoom?> =
    API.commonServices.getCurrentVoiceInfo(room.roomId.toString())

suspend fun ConnectionMainViewModel.fetchVoiceRoomInfoOnIo(room: AstrologerVoiceRoom): BaseGenericResponse<AstrologerVoiceRoom?> {
    // The request runs off the caller's dispatcher.
    return withContext(Dispatchers.IO) { fetchVoiceRoomInfo(room) }
}

suspend fun ConnectionMainViewModel.handleSessionResponse(
    response: BaseGenericResponse<AstrologerVoiceRoom?>,
    model: BaseViewModel,
    viewModel: ConnectionMainViewModel,
    userId: String,
    role: VoiceConnectionRole,
    entity: ConnectionEventEntity,
) {
    if (response.success) {
        val updated = response.data
        // A null data field also fails this check, so handleRoomUpdateFor then receives null.
        if (updated is AstrologerVoiceRoom) {
            viewModel.handleRoomUpdateFor(userId, updated, role, entity)
        } else {
            viewModel.handleRoomUpdateFor(userId, null, role, entity)
        }
    } else if (response.code == 401) {
        model.sendTokenErrorBroadcast()
    } else {
        // Failures other than 401 reach the caller, so a code of 500 leaves here as a
        // ResponseThrowable.
        throw ResponseThrowable(response)
    }
}

/**
 * coroutineScope returns only once the handling and any work it starts have finished, and a thrown
 * ResponseThrowable propagates out of it.
 */
suspend fun ConnectionMainViewModel.handleSessionResponseInScope(
    response: BaseGenericResponse<AstrologerVoiceRoom?>,
    model: BaseViewModel,
    viewModel: ConnectionMainViewModel,
    userId: String,
    role: VoiceConnectionRole,
    entity: ConnectionEventEntity,
) {
    // The response is handled inside its own coroutine scope.
    coroutineScope {
        handleSessionResponse(response, model, viewModel, userId, role, entity)
    }
}

fun ConnectionMainViewModel.onSessionError(error: ResponseThrowable) {
    // Errors are ignored here.
}

fun ConnectionMainViewModel.dismissSessionDialogIf(dismiss: Boolean, model: BaseViewModel) {
    if (dismiss) {
        model.uiChange.dismissDialog.call()
    }
}
