/*
 * Sealed connection events exposing astrologerId; EmptyEvent passes its own id up, while InitEvent
 * derives it from the voice room.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

sealed class ConnectionEvent(val astrologerId: String) {
    data class EmptyEvent(val astrologerUserId: String) : ConnectionEvent(astrologerUserId)
    /**
     * The room's astrologerUserId is turned into a string with toString.
     */
    data class InitEvent(val voiceRoom: AstrologerVoiceRoom) :
        ConnectionEvent(voiceRoom.astrologerUserId.toString())
}
