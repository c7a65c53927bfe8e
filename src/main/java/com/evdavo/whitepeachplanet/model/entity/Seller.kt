/*
 * Immutable value carrying a seller's hx username, nickname and numeric user id.
 */
package com.evdavo.whitepeachplanet.model.entity

data class Seller(
    val hxUsername: String,
    val nickname: String,
    val userId: Long
)
