/*
 * A sealed hierarchy whose one case, InitRoomChat, carries room connection data and an
 * isChatResume flag.
 */
package com.evdavo.whitepeachplanet.model.event

import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom

sealed class ChatRoomEvent {
    data class InitRoomChat(
        val connectionInfo: AstrologerVoiceRoom,
        val isChatResume: Boolean
    ) : ChatRoomEvent()
}
