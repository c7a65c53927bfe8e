/*
 * Passes a close-room response to handleCloseRoomResponse and routes any ResponseThrowable it
 * throws into the view model's default error handler, using its message and code.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

private suspend fun BaseViewModel.closeRoomScope(
    response: BaseGenericResponse<Boolean>,
    room: AstrologerVoiceRoom,
    callback: (Boolean?) -> Unit
) {
    try {
        handleCloseRoomResponse(response, room, callback)
    } catch (e: ResponseThrowable) {
        // Other exception types are not caught here and propagate.
        defaultErrorHandler(e.msg, e.code)
    }
}
