/*
 * Holds a transfer record's ids, status, user and texts; every field is nullable.
 */
package com.evdavo.whitepeachplanet.model.entity

data class TransferInfoEntity(
    val id: Long?,
    val newLeaderUserId: Long?,
    val status: Int?,
    val teamId: Long?,
    val user: TransferUser?,
    val createTime: String?,
    var content: String?,
    var title: String?

    )
