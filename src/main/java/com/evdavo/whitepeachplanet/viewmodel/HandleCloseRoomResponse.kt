/*
 * Interprets a close-room response. On success it leaves the room's IM chat room and passes the
 * Boolean result to the callback, or null when data is not a Boolean. A token error sends a
 * broadcast, and any other failure is thrown for the caller to handle.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.hyphenate.chat.EMClient
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.coroutineScope

internal suspend fun BaseViewModel.handleCloseRoomResponse(
    response: BaseGenericResponse<Boolean>,
    room: AstrologerVoiceRoom,
    callback: (Boolean?) -> Unit
) = coroutineScope {
    when {
        response.success -> (response.data as? Boolean)?.let {
            EMClient.getInstance().chatroomManager().leaveChatRoom(room.imRoomId)
            callback.invoke(it)
        } ?: run {
            EMClient.getInstance().chatroomManager().leaveChatRoom(room.imRoomId)
            callback.invoke(null)
        }
        else -> if (response.code == ERROR.TOKEN_ERROR.code) {
            sendTokenErrorBroadcast()
        } else {
            throw ResponseThrowable(response)
        }
    }
}
