/*
 * Handles the response of a close-room call as a suspend block. A successful response leaves the
 * room's IM chat room and then reports the close result through onResult. A failed response either
 * triggers the token-error broadcast or is thrown as a ResponseThrowable for the caller's error
 * handling.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.hyphenate.chat.EMClient
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Leaves the IM chat room on a successful close and passes the result on;
 * failed responses other than 401 are rethrown.
 */
internal class CloseRoomResponseHandler(
    private val model: BaseViewModel,
    private val room: AstrologerVoiceRoom,
    private val onResult: (Boolean?) -> Unit
): suspend (CoroutineScope, BaseGenericResponse<Boolean?>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, response: BaseGenericResponse<Boolean?>?) {
        coroutineScope {
            // A null response throws here. When success is true, data that is not a Boolean (null
            // included) still leaves the chat room, but onResult then receives null instead of a
            // value.
            if (response!!.success) {
                val isFinished = response.data
                if (isFinished is Boolean) {
                    EMClient.getInstance().chatroomManager().leaveChatRoom(room.imRoomId)
                    onResult.invoke(isFinished)
                } else {
                    EMClient.getInstance().chatroomManager().leaveChatRoom(room.imRoomId)
                    onResult.invoke(null)
                }
            } else {
                when (response.code) {
                    // A token error only sends the broadcast: onResult is not called and nothing
                    // is thrown, so the close result is never reported.
                    ERROR.TOKEN_ERROR.code -> model.sendTokenErrorBroadcast()
                    else -> {
                        throw ResponseThrowable(response)
                    }
                }
            }
        }
    }
}
