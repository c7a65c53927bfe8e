/*
 * Room row for follow_userinfo storing one followed user id under a generated key.
 */
package com.evdavo.whitepeachplanet.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "follow_userinfo")
data class FollowUserInfo(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    val userId: String
)
