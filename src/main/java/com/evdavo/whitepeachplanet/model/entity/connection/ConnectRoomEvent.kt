/*
 * Sealed connect-room event type; NextEvent carries the current astrologer's id as a string.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

sealed class ConnectRoomEvent {

    data class NextEvent(val currentAstrologerId: String) : ConnectRoomEvent()
}
