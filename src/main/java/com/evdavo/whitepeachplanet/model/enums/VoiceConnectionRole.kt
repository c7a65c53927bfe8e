package com.evdavo.whitepeachplanet.model.enums

/**
 * Role in a voice room: the astrologer hosting it, the user on the guest seat, or a listener.
 */
enum class VoiceConnectionRole {
    ANCHOR,
    GUEST,
    AUDIENCE;

    fun isAnchor() = this == ANCHOR

    fun isGuest() = this == GUEST

    fun isAudience() = this == AUDIENCE
}
