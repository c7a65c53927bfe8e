package com.evdavo.whitepeachplanet.model.bundle

/**
 * Event of a chat-room custom message: the body's event and the msgType param.
 */
enum class ChatRoomMessageType(val value: String) {
    CHATROOM_USER_TEXT("CHATROOM_USER_TEXT"),
    CHATROOM_USER_GREETINGS("CHATROOM_USER_GREETINGS"),
    CHATROOM_SYS_PROMPT("CHATROOM_SYS_PROMPT")
}
