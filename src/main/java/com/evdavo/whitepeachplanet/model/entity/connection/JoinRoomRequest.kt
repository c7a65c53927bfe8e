/*
 * Wraps the astrologer user id, held as a String, for a join-room request.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

data class JoinRoomRequest(val astrologerUserId: String)
