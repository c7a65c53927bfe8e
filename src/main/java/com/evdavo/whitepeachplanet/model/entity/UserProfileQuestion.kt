/*
 * Bundles nickname, relation and integer user ID; defaults are empty string and zero.
 */
package com.evdavo.whitepeachplanet.model.entity

data class UserProfileQuestion(
    val nickname: String = "",
    val relation: Int = 0,
    val userId: Int = 0
)
