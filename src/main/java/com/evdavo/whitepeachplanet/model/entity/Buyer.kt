/*
 * Immutable record of a buyer's numeric userId, hxUsername and nickname.
 */
package com.evdavo.whitepeachplanet.model.entity

data class Buyer(
        val hxUsername: String,
        val nickname: String,
        val userId: Long
)
