/*
 * Prepares the view model for a voice room by storing the room, binding room data, setting up the
 * user, posting a chat event, and finally registering its message listener.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.enums.ConnectionStateEnums
import com.evdavo.whitepeachplanet.model.event.ChatRoomEvent
import com.hyphenate.chat.EMClient
import org.greenrobot.eventbus.EventBus

class InitRoomJob(
    private val room: AstrologerVoiceRoom?,
    private val model: ConnectionMainViewModel
) {
    suspend fun run() {
        val currentRoom = room ?: return
        // This state is read before setVoiceRoom, so the event reports the state on entry.
        val isStarted = model.connectionState == ConnectionStateEnums.START
        model.setVoiceRoom(currentRoom)
        model.bindRoomData(model.roomData)
        model.initUser()
        EventBus.getDefault().post(ChatRoomEvent.InitRoomChat(currentRoom, isStarted))
        EMClient.getInstance().chatManager().addMessageListener(model.msgListener)
    }
}
