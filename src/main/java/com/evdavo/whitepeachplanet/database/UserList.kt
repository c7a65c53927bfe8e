package com.evdavo.whitepeachplanet.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * IM users met in chats: the IM user name with the user's avatar, nickname and id.
 */
@Entity(tableName = "user_list_use")
data class UserList(
    @PrimaryKey
    val HXUserName: String,
    val headImg: String,
    val nickname: String,
    val userId: String
)
