@file:JvmName("AstrologerVoiceRoomKt")

package com.evdavo.whitepeachplanet.model.entity.connection

/**
 * A null room yields false instead of throwing.
 */
fun AstrologerVoiceRoom?.checkRoomAllowedViewer(): Boolean {
    return this?.voiceConfigVo?.isAllowedViewer() ?: false
}

/**
 * A null VoiceInfo or null voiceConfigVo yields false.
 */
fun VoiceInfo?.checkRoomAllowedViewer(): Boolean {
    return this?.voiceConfigVo?.isAllowedViewer() ?: false
}
