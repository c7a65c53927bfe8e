/*
 * Binds a voice room to the view model. The room replaces the current one, and messages are
 * cleared, only if none is set or its room id differs. Then state, tool URL and user data are
 * refreshed, the room is posted on the EventBus and the chat listener is added.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.enums.ConnectionStateEnums
import com.evdavo.whitepeachplanet.model.event.ChatRoomEvent
import com.hyphenate.chat.EMClient
import org.greenrobot.eventbus.EventBus

suspend fun ConnectionMainViewModel.initRoom(
    entity: AstrologerVoiceRoom?,
    viewModel: ConnectionMainViewModel
) {
    entity?.let { astrologer ->
        val change =
            viewModel.connectionState === ConnectionStateEnums.START &&
                viewModel.voiceRoom?.astrologerUserId == astrologer.astrologerUserId
        viewModel.voiceRoom?.let {
            if (it.roomId != astrologer.roomId) {
                viewModel.voiceRoom = astrologer
                viewModel.messages.clear()
            }
        } ?: run {
            viewModel.voiceRoom = astrologer
            viewModel.messages.clear()
        }
        viewModel.updateRoomState(viewModel.roomState)
        viewModel.fetchToolUrl()
        viewModel.initUserDataAccess()
        EventBus.getDefault().post(
            ChatRoomEvent.InitRoomChat(
                astrologer,
                change
            )
        )
        EMClient.getInstance().chatManager()
            .addMessageListener(viewModel.messageListener)
    }
}
