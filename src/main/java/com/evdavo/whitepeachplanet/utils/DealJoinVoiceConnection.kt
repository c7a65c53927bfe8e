/*
 * Decides how a request to join an astrologer's voice connection goes on, based on the room held
 * by the app-wide connection view model. If the id is the current astrologer's own, handleOwnRoom
 * runs on the main dispatcher. If checkConnectionInfoStatic reports a set flag, a queue warning
 * and an exit confirm dialog are shown, and the current room is quieted before entering. Otherwise
 * the join is handed to dealJoinVoiceConnectionStatic.
 */
package com.evdavo.whitepeachplanet.utils

import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.`fun`.isCurrentAstrologer
import com.evdavo.whitepeachplanet.`fun`.isCurrentRole
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import evdavo.taobaibai.base.widget.LoadingProgressBar
import evdavo.taobaibai.net.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun dealJoinVoiceConnection(
    astrologerId: Long,
    isLive: Boolean,
    onEnter: (AstrologerVoiceRoom) -> Unit
) {
    val currentRoom = (Utils.app as MyApplication).connectionViewModel.currentRoom()
    // With no current room, 0L is passed as the room id to the status check and to quietRoom.
    val roomId = currentRoom?.roomId ?: 0L
    val flag = PageJumpHelper.checkConnectionInfoStatic(astrologerId, roomId, isCurrentRole(VoiceConnectionRole.AUDIENCE)).first
    when {
        // This branch comes before the flag check, so for the astrologer's own id the flag is
        // ignored.
        isCurrentAstrologer(astrologerId) -> {
            PageJumpHelper.scope.launch(Dispatchers.Main) { handleOwnRoom() }
            return
        }

        flag -> PageJumpHelper.scope.launch(Dispatchers.Main) {
            var bar: LoadingProgressBar? = null
            "当前正在排麦中，请先退出连线".showToast()
            PageJumpHelper.showExitConfirmDialog(
                Utils.appContext,
                "退出同时将会撤销排麦，是否确定退出？",
                "确定退出",
                bar,
                onConfirm = {
                    PageJumpHelper.quietRoom(roomId, bar) {
                        // Entry is started only from the quiet callback, so the queued room is
                        // left before the new one is entered.
                        enterRoomAfterQuiet(astrologerId, isLive, bar, onEnter)
                    }
                },
                onCancel = { bar?.dismiss() }
            )
        }

        else -> PageJumpHelper.dealJoinVoiceConnectionStatic(
            astrologerId,
            isLive,
            null,
            onEnter
        )
    }
}
