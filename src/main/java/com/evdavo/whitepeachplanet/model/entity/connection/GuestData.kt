/*
 * Guest profile data where isPay is true only when guestPayState is 1.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

data class GuestData(
    val userId: Long, val guestAvatar: String,
    val guestNickName: String, val guestPayState: Int
) {
    val isPay = guestPayState == 1
}
