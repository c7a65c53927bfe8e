/*
 * Row of the blacklisted_word table: a word and its integer type, keyed by a generated id.
 */
package com.evdavo.whitepeachplanet.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "blacklisted_word")
data class BlacklistedWordsEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val word: String,
    val type:Int
)
