/*
 * Carries a seller's user ID, nickname, avatar and Hx username as non-null strings.
 */
package com.evdavo.whitepeachplanet.model.entity

data class AstrologerCallCreateRequest(
    val sellerUserId: String,
    val sellerNickname: String,
    val sellerAvatar: String,
    val sellerHxUsername: String,
)
