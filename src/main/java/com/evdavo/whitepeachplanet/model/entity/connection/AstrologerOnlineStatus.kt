/*
 * Holds an astrologer's status values and reports whether they count as live.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

data class AstrologerOnlineStatus(
    val astrologerOnStatus: Int,
    val astrologerUserId: Long,
    val astrologerVoiceFlag: Int,
) {
    /**
     * Status codes 1 and 2 both count as live; any other value does not.
     */
    fun isLive() = astrologerOnStatus == 1 || astrologerOnStatus == 2
}
