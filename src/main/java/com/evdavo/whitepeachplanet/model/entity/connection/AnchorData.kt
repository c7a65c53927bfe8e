/*
 * Holds an anchor's avatar and nickname, plus a level that may be null.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

data class AnchorData (
    val anchorAvatar: String,
    val anchorNickName: String,
    val anchorLevel: Int?
)
