/*
 * Closes a voice room by passing a request, a success step, an error step and a completion step to
 * the view model's handleNullableException, with the dialog flag given both to the completion step
 * and to the helper.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.CloseRoomRequest
import evdavo.taobaibai.base.basemvvm.BaseViewModel

/**
 * Errors go to closeErrorViewModel, which need not be the receiver, while the request and success
 * steps run on the receiver.
 */
internal suspend fun BaseViewModel.closeRoomInlined(
    showDialog: Boolean,
    request: CloseRoomRequest,
    voiceRoom: AstrologerVoiceRoom,
    onSuccess: (Any?) -> Unit,
    closeErrorViewModel: BaseViewModel,
) {
    handleNullableException(
        request = { closeRoomRequest(request) },
        success = { response -> closeRoomOnSuccess(response, voiceRoom, onSuccess) },
        error = { e -> closeRoomOnError(e, closeErrorViewModel) },
        complete = { closeRoomOnComplete(showDialog) },
        isShowDialog = showDialog,
    )
}
