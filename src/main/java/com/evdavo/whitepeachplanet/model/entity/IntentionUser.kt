/*
 * Pairs a user id, held as a String, with a nickname.
 */
package com.evdavo.whitepeachplanet.model.entity

data class IntentionUser(
    val userId: String,
    val nickname: String
)
