package com.evdavo.whitepeachplanet.model.entity.connection

/**
 * @property roomId 房间id
 */
data class CloseRoomRequest(val roomId: Long)
