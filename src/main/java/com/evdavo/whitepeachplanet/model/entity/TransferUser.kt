/*
 * Holds a user's avatar, id, nickname and sex, each nullable.
 */
package com.evdavo.whitepeachplanet.model.entity

data class TransferUser(
    val avatar: String?,
    val id: Long?,
    val nickname: String?,
    val sex: Int?
)
