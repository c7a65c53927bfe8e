package com.evdavo.whitepeachplanet.model.entity.connection

/**
 * @property sessionId 会话id
 */
data class EndSessionRequest(val sessionId: Long)
