package com.evdavo.whitepeachplanet.model.enums

/**
 * Voice-room session events; value is the event name the server sends and accepts.
 */
enum class ConnectionMemberEvent {
    VOICE_USER_ZOOM_INIT,
    VOICE_USER_JOIN_CHANNEL,
    VOICE_USER_END_SESSION,
    VOICE_CONSULT_END_SESSION,
    VOICE_CONSULT_END_CHANNEL,
    VOICE_USER_AUTO_CHARGE,
    VOICE_USER_CHARGE,
    VOICE_USER_SWITCH_TRIAL,
    VOICE_MODIFY_TEMP_PRICE,
    VOICE_USER_TOOLS;

    val value: String get() = name

    val code: String get() = name
}
