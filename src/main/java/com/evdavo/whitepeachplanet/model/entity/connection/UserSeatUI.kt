package com.evdavo.whitepeachplanet.model.entity.connection

/**
 * 座位图例
 */
data class UserSeatUI(
    val anchorData: AnchorData,
    var guestData: GuestData? = null,
)
