/*
 * Joins a voice room on the IO dispatcher and posts the outcome to vm.roomEvent as a pair: the
 * caller's status key and the room or null.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * 加入聊天室
 * @param showDialog 是否显示加载框
 */
internal suspend fun BaseViewModel.joinRoomLaunch(
    showDialog: Boolean,
    roomId: String,
    vm: ConnectionMainViewModel,
    ROOM_JOIN_SUCCESS: String,
    ROOM_JOIN_FAIL: String
) {
    handleNullableException({
        withContext(Dispatchers.IO) {
            joinRoomRequest(roomId)
        }
    }, { data ->
        coroutineScope {
            if (data.success) {
                // A success whose payload is not an AstrologerVoiceRoom is still reported as
                // joined, just with a null room.
                if (data.data is AstrologerVoiceRoom) {
                    vm.roomEvent.postValue(ROOM_JOIN_SUCCESS to data.data as AstrologerVoiceRoom)
                } else {
                    vm.roomEvent.postValue(ROOM_JOIN_SUCCESS to null)
                }
            } else if (data.code == 401) {
                // token 失效
                sendTokenErrorBroadcast()
            } else {
                // Throwing sends every other failure to the error handler, which shows a toast and
                // posts ROOM_JOIN_FAIL.
                throw ResponseThrowable(data)
            }
        }
    }, {
        vm.showErrorToast(it.msg, it.code)
        if (it.code != 2210) {
            vm.roomEvent.postValue(ROOM_JOIN_FAIL to null)
        } else {
            vm.roomEvent.postValue(ROOM_JOIN_FAIL to null)
        }

    }, {
        // The dialog is dismissed only if it was shown, matching the showDialog flag passed on.
        if (showDialog) {
            uiChange.dismissDialogLiveData.call()
        }
    }, showDialog = showDialog)

}
