@file:JvmName("AstrologerVoiceRoomKt")

package com.evdavo.whitepeachplanet.model.entity.connection

/**
 * A null room yields false instead of throwing.
 */
fun AstrologerVoiceRoom?.checkRoomAllowedViewer(): Boolean {
    return this?.voiceConfigVo?.isAllowedViewer() ?: false
}

/**
 * Whether the user now connected in this room joined anonymously; a null room or status is not.
 */
fun AstrologerVoiceRoom?.isCurAnonymous(): Boolean = this?.curAnonymousStatus?.isAnonymous() ?: false

/**
 * A null VoiceInfo or null voiceConfigVo yields false.
 */
fun VoiceInfo?.checkRoomAllowedViewer(): Boolean {
    return this?.voiceConfigVo?.isAllowedViewer() ?: false
}
