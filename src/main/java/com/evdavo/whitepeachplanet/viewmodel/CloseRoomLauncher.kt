/*
 * Builds a close-room request block plus response, error and finally handler objects and passes
 * them to handleNullableResponseException, reporting errors through errorModel.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.CloseRoomRequest
import evdavo.taobaibai.base.basemvvm.BaseViewModel

suspend fun BaseViewModel.closeRoomLauncher(
    isSilent: Boolean,
    request: CloseRoomRequest,
    room: AstrologerVoiceRoom,
    function: (Boolean?) -> Unit,
    errorModel: BaseViewModel
) {
    // isSilent reaches both the finally step and this call itself, so one flag governs both.
    handleNullableResponseException(
        CloseRoomRequestBlock(request),
        CloseRoomResponseHandler(
            this, room, function
        ),
        CloseRoomErrorHandler(errorModel),
        CloseRoomFinally(isSilent, this),
        isSilent
    )
}
